package tasks

/** A registration that can be undone. */
interface Unregisterable {
    fun unregister()
}
