// Stand-in for protobuf's Internal, used only by MultiDispatcher; compile-only, no job reaches it.
package com.google.protobuf;

import java.nio.charset.Charset;

public final class ProtoInternal {
    /**
     * Null until assigned, unlike protobuf's constant.
     */
    public static Charset UTF_8;
}
