package Z0

/** Resolves typeface requests through [loader], once per request (moved here by the shrinker). */
class e_2(private val loader: (q_2) -> Any?) {
    private val cache = HashMap<q_2, Result>()

    /** The resolved typeface of [request]. */
    fun a(request: q_2): Result = synchronized(cache) {
        cache.getOrPut(request) { Result(loader(request)) }
    }

    /** A resolved typeface [b]. */
    class Result(@JvmField val b: Any?)
}
