package imageloading

import android.graphics.drawable.Drawable

/** Receives an image load's placeholder, result or error drawable. */
interface ImageTarget {
    fun onStart(placeholder: Drawable?)

    fun onError(error: Drawable?)

    fun onSuccess(result: Drawable?)
}
