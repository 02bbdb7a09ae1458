// Stand-in for Glide's RequestManagerTreeNode, used only by a MultiDispatcher fragment; compile-only, no job reaches it.
package manager;

public interface FragmentTreeNode {
}
