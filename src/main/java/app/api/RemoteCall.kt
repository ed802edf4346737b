package app.api

/** A request sent to a connected Play services client, completing a task with its result. */
interface RemoteCall {
    fun sendBinderRequest(client: Any?, taskSource: Any?)
}
