package app.util

/** How a lazily created value is guarded against concurrent first use. */
typealias LazyMode = kotlin.LazyThreadSafetyMode
