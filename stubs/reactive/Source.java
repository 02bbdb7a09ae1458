// Stand-in for RxJava 2's Flowable, used only by the app/subscribe code; compile-only, no job reaches it.
package reactive;

public abstract class Source {
    public void subscribe(Object subscriber) {
    }
}
