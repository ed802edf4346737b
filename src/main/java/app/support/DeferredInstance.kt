package app.support

import java.util.LinkedList

/** An instance that arrives later; actions asked for before it arrives wait in [pendingActions]. */
class DeferredInstance {
    @JvmField
    var instance: Any? = null

    @JvmField
    val pendingActions: LinkedList<Any?> = LinkedList()

    @JvmField
    var pendingState: Any? = null
}
