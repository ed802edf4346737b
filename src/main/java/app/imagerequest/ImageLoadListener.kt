package app.imagerequest

import app.imagetarget.ImageTarget
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Glide's request listener in the app's form: [onResourceReady] gets the loaded picture and the
 * data source's ordinal, [onTargetReady] the target of a load that failed. Neither consumes the
 * event, so Glide still sets the picture or the error placeholder.
 */
interface ImageLoadListener<T : Any> : RequestListener<T> {
    fun onResourceReady(resource: T?, dataSource: Int, model: Any)

    fun onTargetReady(target: ImageTarget)

    override fun onResourceReady(resource: T, model: Any, target: Target<T>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        onResourceReady(resource, dataSource.ordinal, model)
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>, isFirstResource: Boolean): Boolean {
        onTargetReady(ImageTarget(target))
        return false
    }
}
