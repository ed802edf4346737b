package ec

/** The shrunk name of Kotlin's no-argument function type (kotlin.jvm.functions.Function0). */
typealias a_2<R> = () -> R
