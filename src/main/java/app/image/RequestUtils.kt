package app.image

import android.widget.ImageView
import coil.request.ImageRequest
import coil.size.Precision
import coil.size.ViewSizeResolver
import coil.target.ViewTarget

object RequestUtils {
    /**
     * Whether the loaded image may differ from the requested size. With automatic precision this
     * holds when no size was set (the display size is used), or when the target and the size both
     * come from the same ImageView, which scales the image itself.
     */
    @JvmStatic
    fun allowInexactSize(request: ImageRequest): Boolean = when (request.precision) {
        Precision.EXACT -> false
        Precision.INEXACT -> true
        Precision.AUTOMATIC -> {
            val target = request.target
            val sizeResolver = request.sizeResolver
            if (request.defined.sizeResolver == null && sizeResolver !is ViewSizeResolver<*>) {
                true
            } else {
                target is ViewTarget<*> && sizeResolver is ViewSizeResolver<*> &&
                    target.view is ImageView && target.view === sizeResolver.view
            }
        }
    }
}
