package E

/** Receives the result of a finished fling animation. */
interface g_2 {
    fun a(result: Any?)
}
