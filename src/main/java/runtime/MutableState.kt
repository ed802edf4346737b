package runtime

/** Compose's snapshot state holder. */
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
