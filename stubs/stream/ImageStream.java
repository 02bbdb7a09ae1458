// Stand-in for Glide's input stream rewinder source, used only by AdHolder's type 3; compile-only, no job reaches it.
package stream;

public class ImageStream {
}
