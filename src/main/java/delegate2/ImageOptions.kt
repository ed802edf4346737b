package delegate2

import android.graphics.Bitmap
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder

/** How loaded bitmaps are encoded into the disk cache. */
object ImageOptions {
    @JvmField
    val compressionFormat: Option<Bitmap.CompressFormat> = BitmapEncoder.COMPRESSION_FORMAT

    @JvmField
    val compressionQuality: Option<Int> = BitmapEncoder.COMPRESSION_QUALITY
}
