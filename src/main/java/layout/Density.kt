package layout

/** A size in dp ([widthDp] by [heightDp]) on a screen with [density] pixels per dp. */
class Density(
    @JvmField val density: Float,
    @JvmField val widthDp: Float,
    @JvmField val heightDp: Float,
) {
    /** The size in pixels, from the origin. */
    fun toBounds(): Bounds = Bounds(0f, 0f, widthDp * density, heightDp * density)
}
