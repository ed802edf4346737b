/*
 * Completion callback that cancels the wrapped ServiceCall whatever the cause, including null.
 * Every case value takes the same cancel path.
 */
package net.norderel

class CancelHandler(
    private val call: ServiceCall<*>,
    private val case: Int
) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        when (case) {
            0 -> {
                call.cancel()
            }
            1 -> {
                call.cancel()
            }
            else -> {
                call.cancel()
            }
        }
    }
}
