/*
 * Exposes the downsampler's decode-format option, the key that picks the bitmap config images
 * decode into.
 */
package delegate2

import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.resource.bitmap.Downsampler

/** Decoding options of bitmaps. */
object PathRelativeMove {
    @JvmField
    val decodeFormat: Option<DecodeFormat> = Downsampler.DECODE_FORMAT
}
