// Stand-in for RxJava's zip operator, used only by MultiDispatcher; compile-only, no job reaches it.
package operators;

public class ZipSource {
    public Object zipper;
}
