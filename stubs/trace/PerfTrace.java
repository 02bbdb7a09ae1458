// Stand-in for PerfMark, used only by MultiDispatcher; compile-only, no job reaches it.
package trace;

public final class PerfTrace {
    public static Object impl;

    public static void startTask() {
    }
}
