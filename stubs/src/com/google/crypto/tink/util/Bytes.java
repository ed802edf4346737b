// Stand-in for com.google.crypto.tink.util.Bytes of Tink, which is not in the build: an immutable copy of a byte array.
package com.google.crypto.tink.util;

public final class Bytes {
    private final byte[] data;

    private Bytes(byte[] data) {
        this.data = data;
    }

    public static Bytes copyFrom(byte[] data) {
        return new Bytes(data.clone());
    }
}
