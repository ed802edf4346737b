/*
 * A fixed-capacity LIFO stack of reusable objects. pop takes the most recently added object, while
 * push and release store at index size, and slots at or above size stay null. release refuses an
 * object that is already pooled.
 */
package objectpool

import pooling.PooledItem

open class ObjectPool(maxSize: Int) {

    val pool: Array<Any?>

    var size = 0

    constructor() : this(256) {
    }

    init {
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        pool = arrayOfNulls<Any>(maxSize)
    }

    open fun pop(): Any? {
        if (size > 0) {
            val obj = pool[size - 1] as Any
            pool.set(size - 1, null)
            --size
            return obj
        }
        return null
    }

    /**
     * Unlike release, push neither checks for duplicates nor reports a full pool; the instance is
     * silently dropped in that case.
     */
    fun push(instance: PooledItem) {
        if (size < pool.size) {
            pool.set(size, instance)
            size++
        }
    }

    open fun release(instance: Any): Boolean {
        for (i in 0..<size) {
            if (pool[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }
        if (size < pool.size) {
            pool[size] = instance
            ++size
            return true
        }
        return false
    }
}
