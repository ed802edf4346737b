package api

/** A call on a connected Play services client that completes a task. */
interface RemoteTask {
    fun execute(client: Any?, taskSource: Any?)
}
