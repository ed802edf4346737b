package app.sync

/** Told each time the data it watches has changed. */
interface ChangeNotifyContinuation {
    fun notifyChanged(value: Unit)
}
