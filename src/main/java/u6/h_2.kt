package u6

/** Completes a task (moved here by the shrinker): a(result) sets its result. */
interface h_2 {
    fun a(result: Any?)
}
