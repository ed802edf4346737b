/*
 * Thread-shared map where readers see one immutable snapshot per call, and writers copy the
 * current snapshot, change the copy and install it with compare-and-set. A writer that loses the
 * race retries from the newer snapshot. Clearing swaps in an empty map in one step.
 */
package com.twilio.util

import kotlinx.atomicfu.atomic

// Read-only map view whose updates copy the current map and swap the copy in atomically.
class CopyOnWriteMap<K : Any, V : Any>(initWith: Map<K, V> = mapOf()) : Map<K, V> {
    /**
     * Published so the inline putIfAbsent can reach it from callers' code; stored snapshots are
     * not changed afterwards.
     */
    @PublishedApi
    internal val map = atomic(initWith.toMap())

    /**
     * Returns the replaced snapshot so callers can handle the entries the clear dropped.
     */
    fun clearAndGetPrevious(): Map<K, V> {
        return map.getAndSet(emptyMap())
    }

    // The value is computed at most once, even if the update has to be retried.
    inline fun putIfAbsent(key: K, getValue: () -> V): V? {
        var value: V? = null
        while (true) {
            val curentValue = map.value
            if (curentValue.containsKey(key)) {
                // Null here means nothing was inserted; the existing value is not returned.
                return null
            }
            val newValue = curentValue.toMutableMap()

            if (value == null) {
                value = getValue()
            }
            newValue[key] = value
            // If another writer swapped the map since the read, loop and copy the newer snapshot.
            if (map.compareAndSet(curentValue, newValue)) {
                return value
            }
        }
    }

    fun remove(key: K): V? {
        while (true) {
            val curentValue = map.value
            if (!curentValue.containsKey(key)) {
                return null
            }
            val newValue = curentValue.toMutableMap()
            val removedValue = newValue.remove(key)
            if (map.compareAndSet(curentValue, newValue)) {
                return removedValue
            }
        }
    }

    override val entries: Set<Map.Entry<K, V>>
        get() = map.value.entries
    override val keys: Set<K>
        get() = map.value.keys
    override val size: Int
        get() = map.value.size
    override val values: Collection<V>
        get() = map.value.values

    override fun containsKey(key: K): Boolean {
        return map.value.containsKey(key)
    }

    override fun containsValue(value: V): Boolean {
        return map.value.containsValue(value)
    }

    override fun get(key: K): V? {
        return map.value[key]
    }

    override fun isEmpty(): Boolean {
        return map.value.isEmpty()
    }

    fun put(key: K, value: V): V? {
        while (true) {
            val curentValue = map.value
            val newValue = curentValue.toMutableMap()
            val removedValue = newValue.put(key, value)
            if (map.compareAndSet(curentValue, newValue)) {
                return removedValue
            }
        }
    }

    fun set(key: K, value: V): V? {
        return put(key, value)
    }
}
