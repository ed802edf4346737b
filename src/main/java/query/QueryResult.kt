package query

import fields.Field
import io.sentry.y0_2

/**
 * A pooled query job: its executors (disk, source, unlimited source, animation), the two slots it
 * reports to, and the [pool] it goes back to.
 */
class QueryResult(
    val diskExecutor: Field,
    val sourceExecutor: Field,
    val unlimitedExecutor: Field,
    val animationExecutor: Field,
    val listener: ResultSlot,
    val resourceListener: ResultSlot,
    val pool: y0_2
) {
    companion object {
        /** The shared default; none is set. */
        val instance: QueryResult? = null
    }
}
