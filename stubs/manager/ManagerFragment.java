// Stand-in for Glide's RequestManagerFragment, used only by a MultiDispatcher fragment; compile-only, no job reaches it.
package manager;

public class ManagerFragment {
}
