package metadata

import androidx.compose.ui.graphics.Color
import androidx.emoji2.text.flatbuffer.MetadataList
import java.nio.ByteBuffer

/** Colour helpers for packed colour values (the value of a Compose Color). */
object MetadataReader {
    /** The colour with its alpha multiplied by alpha; NaN or 1 leaves it as it is. */
    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long {
        if (alpha.isNaN() || alpha >= 1f) return color
        val value = Color(color.toULong())
        return value.copy(alpha = value.alpha * alpha).value.toLong()
    }

    /** The emoji metadata table of a mapped emoji font, read by emoji2's own reader (package-private there). */
    @JvmStatic
    fun read(buffer: ByteBuffer): MetadataList {
        val reader = Class.forName("androidx.emoji2.text.MetadataListReader")
            .getDeclaredMethod("read", ByteBuffer::class.java)
        reader.isAccessible = true
        return reader.invoke(null, buffer) as MetadataList
    }
}
