package listeners

/** Told when a scan screen may start its scanner (the camera is granted): starts it and binds its button. */
interface ReadyCallback {
    fun bindButtonListener()
}
