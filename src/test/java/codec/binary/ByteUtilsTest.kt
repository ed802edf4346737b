/*
 * Checks ByteUtils: putUInt32 writes four big-endian bytes and moves the buffer's position, and
 * toHexString splits the bytes into groups of the given count joined by dashes.
 */
package codec.binary

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import java.nio.ByteBuffer

class ByteUtilsTest {

    @Test
    fun aUInt32TakesFourBytesBigEndian() {
        val buffer = ByteBuffer.allocate(4)
        ByteUtils.putUInt32(buffer, 0x01020304)
        assertEquals(4, buffer.position())
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), buffer.array())
    }

    @Test
    fun hexGroupsAreSplitByDashesOnlyBetweenBlocks() {
        assertEquals("0A0B-0C0D", ByteUtils.toHexString(2, byteArrayOf(10, 11, 12, 13)))
        // Three bytes in pairs leave a one-byte last group, with no dash after it.
        assertEquals("0A0B-0C", ByteUtils.toHexString(2, byteArrayOf(10, 11, 12)))
    }
}
