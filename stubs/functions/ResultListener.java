// Stand-in for RxJava's Function, used only by MultiDispatcher fragments; compile-only, no job reaches it.
package functions;

public interface ResultListener {
    Object apply(Object value);
}
