/*
 * Pairs a byte array with a mutable offset; the array reference is fixed, but its contents and the
 * offset can change.
 */
package model;

public final class ByteBuf {
    public final byte[] bytes;
    public int offset;

    public ByteBuf(int i, byte[] bArr) {
        this.offset = i;
        this.bytes = bArr;
    }

    public ByteBuf(int i) {
        this.bytes = new byte[i];
        this.offset = 0;
    }

    public ByteBuf(byte[] bArr, int i) {
        this.bytes = bArr;
        this.offset = i;
    }
}
