package mpeg

import media.ByteScanner

/** Reads the system clock reference of an MPEG program stream pack header. */
object ScrReader {
    private const val TIME_UNSET = -9223372036854775807L

    /**
     * Reads the SCR at the scanner's position (which it leaves unchanged), in 90 kHz units, or
     * TIME_UNSET when the marker bits do not match.
     */
    @JvmStatic
    fun readScr(scanner: ByteScanner): Long {
        val start = scanner.position
        if (scanner.bytesLeft() < 9) {
            return TIME_UNSET
        }
        val bytes = ByteArray(9)
        System.arraycopy(scanner.data, start, bytes, 0, 9)
        if (bytes[0].toInt() and 0xC4 != 0x44 || bytes[2].toInt() and 0x04 != 0x04 ||
            bytes[4].toInt() and 0x04 != 0x04 || bytes[5].toInt() and 0x01 != 0x01 || bytes[8].toInt() and 0x03 != 0x03
        ) {
            return TIME_UNSET
        }
        val b = LongArray(6) { bytes[it].toLong() and 0xFF }
        return ((b[0] and 0x38) shr 3 shl 30) or ((b[0] and 0x03) shl 28) or (b[1] shl 20) or
            ((b[2] and 0xF8) shr 3 shl 15) or ((b[2] and 0x03) shl 13) or (b[3] shl 5) or (b[4] shr 3)
    }
}
