// Stand-in for protobuf's Schema, used only by MultiDispatcher; compile-only, no job reaches it.
package com.google.protobuf;

import java.io.IOException;

public interface Schema {
    void writeTo(MessageLite message, Object writer) throws IOException;
}
