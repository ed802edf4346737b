/*
 * Shows an image loader's placeholder, result or error drawable in one ImageView and runs any
 * Animatable drawable only while the observed lifecycle is started. Every swap goes through
 * setDrawable, which stops the outgoing animation first; the lifecycle callbacks flip started and
 * reapply it to whatever drawable is current.
 */
package app.imageview

import imageloading.ImageTarget
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleImageTarget(val imageView: ImageView) : ImageTarget, DefaultLifecycleObserver,
    DrawableTarget {
    /**
     * False until the lifecycle's onStart, so a drawable set before then stays stopped.
     */
    var started = false

    override fun onError(error: Drawable?) {
        setDrawable(error)
    }

    /**
     * Loader callback carrying the placeholder, distinct from the lifecycle onStart overload
     * below.
     */
    override fun onStart(placeholder: Drawable?) {
        setDrawable(placeholder)
    }

    override fun onSuccess(result: Drawable?) {
        setDrawable(result)
    }

    override fun onStart(owner: LifecycleOwner) {
        started = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        started = false
        updateAnimation()
    }

    fun updateAnimation() {
        val animatable = imageView.drawable as? Animatable ?: return
        if (started) animatable.start() else animatable.stop()
    }

    override fun getDrawable() = imageView.drawable

    /**
     * Stopping the old drawable before the swap keeps an animation that is no longer shown from
     * running on.
     */
    fun setDrawable(drawable: Drawable?) {
        (imageView.drawable as? Animatable)?.stop()
        imageView.setImageDrawable(drawable)
        updateAnimation()
    }

    override fun equals(other: Any?) = this === other || other is LifecycleImageTarget && imageView == other.imageView

    override fun hashCode() = imageView.hashCode()
}
