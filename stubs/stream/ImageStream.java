// Stand-in for Glide's input stream rewinder source, used only by AdHolder's type 3 fragment; compile-only, no job reaches it.
package stream;

public class ImageStream {
}
