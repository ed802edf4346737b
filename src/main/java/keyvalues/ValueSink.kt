package keyvalues

/** Where a snapshot of keys and values is written, under a name. */
fun interface ValueSink {
    fun write(name: String, entries: Map<*, *>, tag: Boolean)
}
