package app.layout

import android.graphics.RectF

/** Where the content is ([bounds], scaled) inside a container of the given size. */
class ContentBounds(val bounds: RectF, var containerWidth: Float, var containerHeight: Float)
