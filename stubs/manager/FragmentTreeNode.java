// Stand-in for Glide's RequestManagerTreeNode, used only by MultiDispatcher; compile-only, no job reaches it.
package manager;

public interface FragmentTreeNode {
}
