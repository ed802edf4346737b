package app.task

import inject.Provider

/**
 * A provider whose real provider may arrive later: until then [delegate] is [EMPTY_PROVIDER] and
 * [handler] waits to be told of the arrival (DispatchRunnable kind 0 does the swap).
 */
class OptionalProvider(
    @JvmField var handler: DeferredHandler?,
    @JvmField var delegate: Provider
) : Provider {

    /** Told once the real provider is there. */
    fun interface DeferredHandler {
        fun handle(provider: Provider)
    }

    override fun get(): Any? = delegate.get()

    companion object {
        @JvmField
        val EMPTY_PROVIDER: Provider = Provider { null }
    }
}
