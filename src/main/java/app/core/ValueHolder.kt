package app.core

/** Holds a value. */
interface ValueHolder {
    val value: Any?
}
