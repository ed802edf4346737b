package S5

/** A call sent to a remote service (moved here by the shrinker); the result goes to completionSource. */
interface m_2 {
    fun x(client: Any?, completionSource: Any?)
}
