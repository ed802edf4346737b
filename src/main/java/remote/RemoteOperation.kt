package remote

/** An operation with a version number. */
interface RemoteOperation {
    fun getVersion(): Int
}
