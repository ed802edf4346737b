/*
 * Wraps pop and release in a dedicated lock object, so concurrent callers cannot interleave the
 * size updates; push is inherited without the lock.
 */
package objectpool

class SynchronizedObjectPool(maxSize: Int): ObjectPool(maxSize) {
    val lock: Any = Any()

    override fun pop(): Any? {
        synchronized(lock) {
            return super.pop()
        }
    }

    override fun release(instance: Any): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }
}
