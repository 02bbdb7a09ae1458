// Stand-in for a library function interface implemented by ActivityTaskCallable; compile-only, no job reaches it.
package app.function;

public interface ResultListener {
    Object apply(Object obj);
}
