// Stand-in for RxJava's Predicate, used only by MultiDispatcher; compile-only, no job reaches it.
package functions;

public interface CompletionListener {
    boolean test(Object value);
}
