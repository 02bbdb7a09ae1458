// Stand-in for Guava's BaseEncoding, used only by a MultiDispatcher fragment; compile-only, no job reaches it.
package encoding;

public class ByteEncoding {
    public static ByteEncoding BASE64;

    public String encode(byte[] bytes) {
        return null;
    }
}
