package state

/** A pending state change; RunnableTask kind 24 applies it on the thread it was posted to. */
class StateHolder(private val onUpdate: () -> Unit) {
    companion object {
        @JvmStatic
        fun update(holder: StateHolder) {
            holder.onUpdate()
        }
    }
}
