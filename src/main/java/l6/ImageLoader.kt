package l6

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads a remote image into a view. */
object ImageLoader {
    @JvmStatic
    fun load(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }
}
