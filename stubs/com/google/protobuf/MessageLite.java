// Stand-in for protobuf's MessageLite, used only by MultiDispatcher; compile-only, no job reaches it.
package com.google.protobuf;

public interface MessageLite {
}
