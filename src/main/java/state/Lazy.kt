package state

/** A value computed on first read. */
typealias Lazy<T> = kotlin.Lazy<T>
