// Stand-in for RxJava 2's Function, used only by the rx/* fragments; compile-only, no job reaches it.
package rx.single.util;

public interface ResultListener {
    Object apply(Object value) throws Exception;
}
