package listeners

/** Takes each value it is given. */
typealias ValueAcceptor = androidx.core.util.Consumer<Any?>
