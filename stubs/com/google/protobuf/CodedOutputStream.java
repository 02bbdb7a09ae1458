// Stand-in for protobuf's CodedOutputStream (under the member names its callers use), used only by MultiDispatcher; compile-only, no job reaches it.
package com.google.protobuf;

import java.io.IOException;

public class CodedOutputStream {
    public Object c;

    /**
     * Every write here is empty, so nothing is encoded and IOException is never thrown.
     */
    public void writeBool(int field, boolean value) throws IOException {
    }

    public void writeBytes(int field, ByteString value) throws IOException {
    }

    public void y0(int field, long value) throws IOException {
    }

    public void A0(int field, int value) throws IOException {
    }

    public void w0(int field, int value) throws IOException {
    }

    public void G0(int field, int wireType) throws IOException {
    }

    public void H0(int field, int value) throws IOException {
    }

    public void J0(int field, long value) throws IOException {
    }

    public void C0(int field, MessageLite message, Schema schema) throws IOException {
    }
}
