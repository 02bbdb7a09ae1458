// Stand-in for RxJava 2's Single, used only by the rx/* code; compile-only, no job reaches it.
package rx.single;

public abstract class SingleSource {
    public final void subscribe(SingleObserver observer) {
        // Skips RxJava's observer null check.
        subscribeActual(observer);
    }

    public abstract void subscribeActual(SingleObserver observer);
}
