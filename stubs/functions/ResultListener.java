// Stand-in for RxJava's Function, used only by MultiDispatcher; compile-only, no job reaches it.
package functions;

public interface ResultListener {
    Object apply(Object value);
}
