package types

/** Maps renderer choices (1 legacy, 2 latest) to their order: 0 legacy, 1 latest, 2 default. */
object RendererTypes {
    @JvmStatic
    fun ordinalOf(renderer: Int): Int = when (renderer) {
        1 -> 0
        2 -> 1
        else -> 2
    }
}
