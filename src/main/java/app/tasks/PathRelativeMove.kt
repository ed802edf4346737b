package app.tasks

/** A deferred step: its [action] runs when the move is executed, at most once. */
class PathRelativeMove(@JvmField var action: Runnable?) {
    companion object {
        @JvmStatic
        fun execute(move: PathRelativeMove) {
            val action = move.action ?: return
            move.action = null
            action.run()
        }
    }
}
