package androidx.recyclerview.widget

import androidx.collection.LruCache

/**
 * The app's LRU cache base (moved here by the shrinker): the cache's hooks go through the shrunk
 * names, c creates a missing value, d is told of a removed entry, o weighs an entry.
 */
open class j0_2<K : Any, V : Any>(maxSize: Int) : LruCache<K, V>(maxSize) {

    override fun create(key: K): V? = c(key)

    open fun c(o: K): V? = null

    override fun entryRemoved(evicted: Boolean, key: K, oldValue: V, newValue: V?) = d(key, oldValue, newValue)

    open fun d(o: K, o1: V, o2: V?) {}

    override fun sizeOf(key: K, value: V): Int = o(key, value)

    open fun o(o: K, o1: V): Int = 1
}
