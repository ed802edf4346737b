package app.image

import android.graphics.Bitmap
import coil.request.ImageRequest
import coil.target.ViewTarget

/** Whether a cached bitmap's config may be used for a request. */
object HardwareBitmaps {
    /**
     * A hardware bitmap fits only when the request allows hardware bitmaps and its target view, if
     * attached, is hardware accelerated. Any other config always fits.
     */
    @JvmStatic
    fun isConfigValidForHardware(request: ImageRequest, config: Bitmap.Config): Boolean {
        if (config != Bitmap.Config.HARDWARE) return true
        if (!request.allowHardware) return false
        val target = request.target
        if (target is ViewTarget<*>) {
            val view = target.view
            if (view.isAttachedToWindow && !view.isHardwareAccelerated) return false
        }
        return true
    }
}
