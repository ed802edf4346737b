/*
 * Exposes Glide's GIF decode-format option as a field.
 */
package gif

import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.resource.gif.GifOptions

/** Decoding options of animated GIFs. */
object GifDecodeOptions {
    /**
     * This is the same Option object as GifOptions.DECODE_FORMAT, so either name keys the same
     * setting.
     */
    @JvmField
    val decodeFormat: Option<DecodeFormat> = GifOptions.DECODE_FORMAT
}
