// Stand-in for the IAB OMID state mapper, used only by MultiDispatcher; compile-only, no job reaches it.
package mapping;

public interface Mapper {
}
