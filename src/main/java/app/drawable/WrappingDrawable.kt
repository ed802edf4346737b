package app.drawable

/** A drawable that draws another one. */
typealias WrappingDrawable = android.graphics.drawable.DrawableWrapper
