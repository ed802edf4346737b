/*
 * create hands maxSize and factory straight to the y0_2 constructor.
 */
package pools

import io.sentry.y0_2

/** Makes object pools. */
object PoolFactory {
    @JvmStatic
    fun create(maxSize: Int, factory: () -> Any?): y0_2 = y0_2(maxSize, factory)
}
