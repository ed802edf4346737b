package Z0

/** A request for a typeface: family [a], weight [b], style [c], synthesis [d] and loader key [e] (moved here by the shrinker). */
data class q_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
)
