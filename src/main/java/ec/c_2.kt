package ec

/** The shrunk name of Kotlin's one-argument function type (kotlin.jvm.functions.Function1). */
typealias c_2<P, R> = (P) -> R
