// Stand-in for a kotlin function type, used only by the semaphore fragment (sync/*); compile-only, no job reaches it.
package functions;

public interface Callback {
}
