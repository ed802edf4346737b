package work

import app.shimmer.HeadersSnapshot
import http.ValuesBuilder

/** Snapshots of built values. */
object WorkCancellation {
    /** A read-only copy of the values built so far. */
    @JvmStatic
    fun build(builder: ValuesBuilder): Any = object : HeadersSnapshot(builder.values) {}
}
