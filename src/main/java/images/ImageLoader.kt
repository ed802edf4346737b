package images

import android.content.Context
import android.widget.ImageView

/** Loads a remote image into a view (see l6.ImageLoader), under the names the screens use. */
object ImageLoader {
    @JvmStatic
    fun load(context: Context, url: String?, imageView: ImageView) = l6.ImageLoader.load(context, url, imageView)

    @JvmStatic
    fun loadImage(context: Context, url: String?, imageView: ImageView) = l6.ImageLoader.load(context, url, imageView)
}
