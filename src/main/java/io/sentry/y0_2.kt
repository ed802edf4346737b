package io.sentry

/**
 * The app's object pool (moved here by the shrinker): z() lends an instance, made by [factory]
 * when none is free; S() takes one back, keeping at most [maxSize].
 */
class y0_2(private val maxSize: Int, private val factory: () -> Any?) {
    private val free = ArrayDeque<Any?>()

    @Synchronized
    fun z(): Any? = if (free.isEmpty()) factory() else free.removeLast()

    @Synchronized
    fun S(instance: Any?) {
        if (free.size < maxSize) {
            free.addLast(instance)
        }
    }
}
