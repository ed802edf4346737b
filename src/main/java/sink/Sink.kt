package sink

/** Where events are sent. */
fun interface Sink {
    fun send(event: Any?)
}
