// Stand-in for Glide's Options, used only by library fragments; compile-only, no job reaches it.
package load;

public class LoadOptions {
}
