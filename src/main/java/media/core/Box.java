package media.core;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * An ISO media file box: a header (32-bit size and 4-character type, or size 1, type and a 64-bit
 * size for boxes of 2^32 bytes or more) followed by the box's fields and its child boxes.
 */
public abstract class Box {
    public final String type;
    protected final List<Box> boxes = new ArrayList<>();

    protected Box(final String type) {
        this.type = type;
    }

    /** Writes the whole box (header, fields, children). */
    public abstract void getBox(WritableByteChannel writableByteChannel) throws IOException;

    /** The whole box's size in bytes, header included. */
    public abstract long getSize();

    public void addBox(final Box box) {
        boxes.add(box);
    }

    /** The header for the size getSize gives, ready to write. */
    protected ByteBuffer getHeader() {
        final long size = getSize();
        final boolean large = size >= 1L << 32;
        final ByteBuffer header = ByteBuffer.allocate(large ? 16 : 8);
        header.putInt(large ? 1 : (int) size);
        header.put(type.getBytes(StandardCharsets.ISO_8859_1), 0, 4);
        if (large) {
            header.putLong(size);
        }
        header.rewind();
        return header;
    }

    /** The total size of the child boxes. */
    protected long childrenSize() {
        long size = 0;
        for (final Box box : boxes) {
            size += box.getSize();
        }
        return size;
    }

    protected void writeChildBoxes(final WritableByteChannel writableByteChannel) throws IOException {
        for (final Box box : boxes) {
            box.getBox(writableByteChannel);
        }
    }
}
