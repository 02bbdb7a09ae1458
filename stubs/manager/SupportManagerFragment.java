// Stand-in for Glide's SupportRequestManagerFragment, used only by a MultiDispatcher fragment; compile-only, no job reaches it.
package manager;

public class SupportManagerFragment {
}
