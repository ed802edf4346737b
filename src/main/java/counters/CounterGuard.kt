package counters

/** Counts down outstanding work; [listener] hears when [count] comes to zero (RunnableTask kind 3). */
class CounterGuard(@JvmField var count: Int, @JvmField val listener: Listener) {
    fun interface Listener {
        fun onCountReachedZero()
    }
}
