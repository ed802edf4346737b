package codec.binary;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Date;

public abstract class ByteUtils {

    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * Returns the given byte array as a hexadecimal string. Two hex digits per byte are used in the
     * output string. Can optionally break up hex digits into groups of {@code blockSize} bytes
     * separated by a dash to make reading large amounts of hex easier.
     */
    public static String toHexString(int blockSize, byte[] bytes) {
        char[] hexDigits = HEX_DIGITS;
        int numDashes = 0;
        if (blockSize > 0) {
            numDashes = Math.max(bytes.length - 1, 0) / blockSize;
        }
        char[] chars = new char[2 * bytes.length + numDashes];
        int charIndex = 0;
        for (int i = 0; i < bytes.length; i++) {
            if (blockSize > 0 && i % blockSize == 0 && charIndex > 0) {
                chars[charIndex++] = '-';
            }
            chars[charIndex++] = hexDigits[(bytes[i] & 0xF0) >>> 4];
            chars[charIndex++] = hexDigits[bytes[i] & 0x0F];
        }
        String str = new String(chars);
        return str;
    }

    /**
     * Convert a string to a UTF-8 encoded byte array.
     *
     * @throws Error if UTF-8 is not supported
     */
    public static byte[] toUtf8Bytes(String string) {
        if (string != null) {
            try {
                return string.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new Error(e); // UTF-8 should always be supported
            }
        }
        return null;
    }

    /**
     * Return the number of bytes that it takes to encode a string in UTF-8.
     *
     * @throws RuntimeException if UTF-8 is not supported
     */
    public static int utf8Length(String string) {
        if (string != null) {
            try {
                return string.getBytes("UTF-8").length;
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException();
            }
        }
        return 0;
    }

    public static void putFixed230(ByteBuffer buf, double val) {
        int fixed32 = (int) (val * (1 << 30));
        buf.put((byte) ((fixed32 & 0xFF000000) >> 24));
        buf.put((byte) ((fixed32 & 0x00FF0000) >> 16));
        buf.put((byte) ((fixed32 & 0x0000FF00) >> 8));
        buf.put((byte) ((fixed32 & 0x000000FF) >> 0));
    }

    public static void putFixed1616(ByteBuffer buf, double val) {
        int fixed32 = (int) (val * (1 << 16));
        buf.put((byte) ((fixed32 & 0xFF000000) >> 24));
        buf.put((byte) ((fixed32 & 0x00FF0000) >> 16));
        buf.put((byte) ((fixed32 & 0x0000FF00) >> 8));
        buf.put((byte) ((fixed32 & 0x000000FF) >> 0));
    }

    public static void putFixed88(ByteBuffer buf, double val) {
        short fixed16 = (short) (val * (1 << 8));
        buf.put((byte) ((fixed16 & 0xFF00) >> 8));
        buf.put((byte) ((fixed16 & 0x00FF) >> 0));
    }

    public static void putUInt8(ByteBuffer buf, int val) {
        buf.put((byte) (val & 0xFF));
    }

    public static void putUInt16(ByteBuffer buf, int val) {
        putUInt8(buf, (val & 0xFFFF) >> 8);
        putUInt8(buf, val);
    }

    /** Writes the 32 bits of {@code val}, big-endian. */
    public static void putUInt32(ByteBuffer buf, int val) {
        putUInt8(buf, val >>> 24);
        putUInt16(buf, (val & 0xFFFFFF) >> 8);
        putUInt8(buf, val);
    }

    /** Returns the seconds since 1904-01-01 00:00 UTC. */
    public static long toNtpTime(Date time) {
        return time.getTime() / 1000 + 2082844800L;
    }
}
