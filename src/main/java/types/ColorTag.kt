package types

/** The colour of each order letter, the same one the letter badges use. */
class ColorTag(@JvmField val label: String, @JvmField val color: String) {
    companion object {
        private val palette = arrayOf("#1E88E5", "#43A047", "#FB8C00", "#8E24AA", "#E53935", "#00897B")

        @JvmField
        val tags: List<ColorTag> = ('A'..'Z').map { ColorTag(it.toString(), palette[it.code % palette.size]) }
    }
}
