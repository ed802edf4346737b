package app.painter

/** Shared helpers of the drawable painters: mainHandler is a lazily made main-thread Handler. */
object PainterDefaults {
    val mainHandler: Any = lazy(LazyThreadSafetyMode.NONE, MainHandlerProvider.handler)
}
