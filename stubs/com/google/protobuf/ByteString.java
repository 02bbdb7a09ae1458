// Stand-in for protobuf's ByteString, used only by MultiDispatcher; compile-only, no job reaches it.
package com.google.protobuf;

public class ByteString {
    public int size() {
        // Always zero.
        return 0;
    }
}
