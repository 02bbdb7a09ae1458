// Stand-in for protobuf's ByteString, used only by a MultiDispatcher fragment; compile-only, no job reaches it.
package com.google.protobuf;

public class ByteString {
    public int size() {
        return 0;
    }
}
