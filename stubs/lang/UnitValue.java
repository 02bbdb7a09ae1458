// Stand-in for kotlin's Unit, used only by the semaphore fragment (sync/*); compile-only, no job reaches it.
package lang;

public final class UnitValue {
}
