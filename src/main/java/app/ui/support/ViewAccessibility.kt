package app.ui.support

import android.widget.ImageView
import app.base.BaseActivity
import com.bumptech.glide.Glide

/** Loads list pictures. */
object ViewAccessibility {
    /** Loads the picture at [url] into [imageView]; a null url clears it. */
    @JvmStatic
    fun loadImage(activity: BaseActivity, url: String?, imageView: ImageView) {
        Glide.with(activity).load(url).into(imageView)
    }
}
