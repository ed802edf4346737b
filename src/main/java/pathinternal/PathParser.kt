package pathinternal

import okio.Path.Companion.toPath
import pathio.FilePath
import pathio.TextBuffer

/** Parses paths. */
object PathParser {
    /** The path written in [buffer]; [normalize] resolves "." and ".." segments. */
    @JvmStatic
    fun toPath(buffer: TextBuffer, normalize: Boolean): FilePath = buffer.text.toPath(normalize)
}
