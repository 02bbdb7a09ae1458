// Stand-in for the IAB OMID child-view visitor, used only by MultiDispatcher; compile-only, no job reaches it.
package processor;

public interface ChildVisitor {
}
