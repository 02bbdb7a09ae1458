// Stand-in for the IAB OMID view processor, used only by a MultiDispatcher fragment; compile-only, no job reaches it.
package processor;

public interface ViewProcessor {
}
