package app.layout2

import app.layout.ContentBounds
import app.shimmer.ShimmerBuilder

/** The content bounds given by the layout context the builder was made with. */
@Suppress("UNCHECKED_CAST")
internal fun ShimmerBuilder.getLazyDelegate(): ContentBounds = (state as () -> Any?).invoke() as ContentBounds
