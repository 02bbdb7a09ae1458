// Stand-in for kotlinx.coroutines' internal Symbol, used only by the semaphore code (sync/*); compile-only, no job reaches it.
package symbols;

public final class NamedMarker {
    public NamedMarker(String name, int mask) {
    }
}
