/*
 * Growable list of primitive longs: values is the backing array and size counts the used slots at
 * its front. Only the first size slots are meaningful, and contains scans them linearly. removeAt
 * shifts later values left, so order is kept.
 */
package app.collections

class LongList {
    lateinit var values: LongArray

    @JvmField
    var size = 0

    constructor() {
        values = LongArray(32)
    }

    // Allocates the backing array with the given capacity.
    constructor(initialCapacity: Int) {
        values = LongArray(initialCapacity)
    }

    fun add(value: Long) {
        if (size == values.size) {
            // Doubles capacity when full, for example from 32 to 64, copying the existing values.
            values = values.copyOf(size * 2)
        }
        values[size++] = value
    }

    fun addIfAbsent(value: Long) {
        if (!contains(value)) {
            val index = size
            if (index >= values.size) {
                // Grows to the larger of index + 1 and twice the capacity, so an array of length 0
                // becomes length 1.
                values = values.copyOf(maxOf(index + 1, values.size * 2))
            }
            values[index] = value
            if (index >= size) {
                size = index + 1
            }
        }
    }

    fun contains(value: Long): Boolean {
        for (i in 0 until size) {
            if (values[i] == value) return true
        }
        return false
    }

    fun get(index: Int): Long {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("Invalid index $index, size is $size")
        }
        return values[index]
    }

    fun removeAt(index: Int) {
        // An index at or past size is ignored; otherwise, removing index 1 from [5, 6, 7] shifts 7
        // left and leaves [5, 7].
        if (index < size) {
            for (i in index until size - 1) {
                values[i] = values[i + 1]
            }
            size--
        }
    }
}
