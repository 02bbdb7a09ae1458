// Stand-in for RxJava 2's Disposable, used only by the app/scheduler/android fragment; compile-only, no job reaches it.
package disposables;

public interface Disposable {
    void dispose();
}
