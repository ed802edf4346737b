package app.composition

/** The result of parsing an animation: its [value], or the [exception] that stopped parsing. */
class Result(@JvmField val value: Any?, @JvmField val exception: Throwable?)
