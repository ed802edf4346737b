package app.imageview

import android.graphics.drawable.Drawable

/** A target whose current drawable can be read (e.g. to cross-fade from it). */
interface DrawableTarget {
    fun getDrawable(): Drawable?
}
