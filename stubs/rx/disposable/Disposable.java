// Stand-in for RxJava 2's Disposable, used only by the rx/* and app/scheduler/android code; compile-only, no job reaches it.
package rx.disposable;

public interface Disposable {
    void dispose();
}
