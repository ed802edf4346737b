package delegate2

import com.bumptech.glide.load.resource.bitmap.CenterInside

/** The bitmap transformations of full-screen images: the whole image fits inside the view. */
object DownsampleStrategies {
    @JvmField
    val cropStrategy = CenterInside()
}
