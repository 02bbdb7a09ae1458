// Stand-in for the IAB OMID view processor, used only by MultiDispatcher; compile-only, no job reaches it.
package processor;

public interface ViewProcessor {
}
