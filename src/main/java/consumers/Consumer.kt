package consumers

/** Takes one value. */
typealias Consumer<T> = androidx.core.util.Consumer<T>
