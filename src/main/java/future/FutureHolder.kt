package future

import executor.DelegatingFuture

/** Holds the future that a submitted callable completes. */
class FutureHolder {
    @JvmField
    val future: Any? = DelegatingFuture()
}
