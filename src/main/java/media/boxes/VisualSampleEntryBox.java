/*
 * Serializes a visual sample entry box. getBox writes the header, then a 78-byte body, then the
 * child boxes to a channel. getSize adds the body, the children and an 8- or 16-byte header.
 * equals and hashCode serialize the boxes to byte arrays and compare or hash those bytes. Two
 * boxes are therefore equal exactly when they write the same bytes, and every call pays for a full
 * serialization.
 */
package media.boxes;

import codec.binary.ByteUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.WritableByteChannel;
import java.util.Arrays;
import java.util.Objects;

public final class VisualSampleEntryBox extends VersionedBox {

    public int width;
    public int height;

    public double horizontalResolution;
    public double verticalResolution;

    public int frameCount;

    public String compressorName;
    public int depth;

    public final long[] predefined;

    public VisualSampleEntryBox(final String type) {

        super(type);

        horizontalResolution = 72;
        verticalResolution = 72;

        frameCount = 1;

        compressorName = "";
        depth = 24;
        predefined = new long[3];
    }

    @Override
    public void getBox(final WritableByteChannel writableByteChannel) throws IOException {

        // 78 bytes are 6 reserved, the version and two zero words (6), three predefined ints (12),
        // width and height (4), two resolutions (8), a zero int (4), the frame count (2), the name
        // length (1), 31 name bytes, the depth (2) and the final 65535 word (2).
        final ByteBuffer byteBuffer = ByteBuffer.allocate(78);

        writableByteChannel.write(getHeader());

        // reserved plus revision version
        byteBuffer.position(6);
        ByteUtils.putUInt16(byteBuffer, boxVersion);
        ByteUtils.putUInt16(byteBuffer, 0);
        ByteUtils.putUInt16(byteBuffer, 0);
        byteBuffer.putInt((int) predefined[0]);
        byteBuffer.putInt((int) predefined[1]);
        byteBuffer.putInt((int) predefined[2]);
        ByteUtils.putUInt16(byteBuffer, width);
        ByteUtils.putUInt16(byteBuffer, height);
        ByteUtils.putFixed1616(byteBuffer, horizontalResolution);
        ByteUtils.putFixed1616(byteBuffer, verticalResolution);
        byteBuffer.putInt((int) 0);
        ByteUtils.putUInt16(byteBuffer, frameCount);
        byteBuffer.put((byte) (ByteUtils.utf8Length(compressorName) & 0xff));
        byteBuffer.put(ByteUtils.toUtf8Bytes(compressorName));
        // pad the compressor name field to 31 bytes
        int written = ByteUtils.utf8Length(compressorName);
        // The length byte plus the padded name fill 32 bytes; for example, a 5-byte name is
        // followed by 26 zero bytes.
        while (written < 31) {
            written++;
            byteBuffer.put((byte) 0);
        }
        ByteUtils.putUInt16(byteBuffer, depth);
        ByteUtils.putUInt16(byteBuffer, 65535);

        // After the puts, the position is at the end of the buffer; rewind moves it back to 0, so
        // the whole 78-byte buffer is written.
        writableByteChannel.write((ByteBuffer) byteBuffer.rewind());

        writeChildBoxes(writableByteChannel);
    }

    @Override
    public long getSize() {
        final long l = 78 + childrenSize();
        // The size field is 32 bits. When body, children and an 8-byte header reach 2^32, a
        // 16-byte header with a 64-bit size is used instead. For example, no children gives 78 + 8
        // = 86.
        return l + (l + 8 >= 1L << 32 ? 16 : 8);
    }

    @Override
    public boolean equals(final Object visualSampleEntryBox) {

        if (this == visualSampleEntryBox) return true;
        if (Objects.isNull(visualSampleEntryBox) || this.getClass() != visualSampleEntryBox.getClass()) return false;
        final VisualSampleEntryBox sampleEntryBox = (VisualSampleEntryBox) visualSampleEntryBox;

        // Equality works on the serialized bytes, so every field that getBox writes counts, and
        // children count through writeChildBoxes.
        final ByteArrayOutputStream thisBytes = new ByteArrayOutputStream();
        final ByteArrayOutputStream otherBytes = new ByteArrayOutputStream();
        try {
            getBox(Channels.newChannel(thisBytes));
        } catch (final IOException e) {
            throw new RuntimeException(e);
        }
        try {
            sampleEntryBox.getBox(Channels.newChannel(otherBytes));
        } catch (final IOException e) {
            throw new RuntimeException(e);
        }
        return Arrays.equals(thisBytes.toByteArray(), otherBytes.toByteArray());
    }


    @Override
    public int hashCode() {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            getBox(Channels.newChannel(bytes));
        } catch (final IOException e) {
            throw new RuntimeException(e);
        }
        return Arrays.hashCode(bytes.toByteArray());

    }
}
