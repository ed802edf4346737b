package app.shimmer

/** A map keyed by names compared without regard to case. */
typealias NameMap<V> = io.ktor.util.CaseInsensitiveMap<V>
