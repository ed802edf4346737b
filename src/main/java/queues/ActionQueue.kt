package queues

/** Actions waiting to be run, in the order they came. */
class ActionQueue {
    @JvmField
    val actions = ArrayDeque<Any>()

    fun enqueue(action: Any) {
        actions.addLast(action)
    }
}
