package adapters

/** A call to a Play services client: runs it on [client] and completes [completion]. */
interface Bridge {
    fun sendPendingIntent(client: Any?, completion: Any?)
}
