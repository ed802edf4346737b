/*
 * Growable int stack holding single ints or flat records of three or four ints, with an in-place
 * quicksort over three-int records. push and pop work on single ints, pushTriple and pushQuad
 * append records, and sortRange with swapEntries reorders triples already stored.
 */
package app.layout

class IntStack @JvmOverloads constructor(capacity: Int = 10) {
    @JvmField
    var data = IntArray(capacity)

    @JvmField
    var size = 0

    /**
     * The array doubles when full, so capacity 10 becomes 20 on the 11th push.
     */
    fun push(newItem: Int) {
        if (size >= data.size) data = data.copyOf(data.size * 2)
        data[size++] = newItem
    }

    /**
     * size must be positive, otherwise the index -1 throws.
     */
    fun pop(): Int = data[--size]

    /**
     * a and b are stored offset by c, so pushTriple(1, 2, 10) appends 11, 12, 10. The array grows
     * by a single doubling after size has moved past the record.
     */
    fun pushTriple(a: Int, b: Int, c: Int) {
        val index = size
        size += 3
        if (size >= data.size) data = data.copyOf(data.size * 2)
        data[index] = a + c
        data[index + 1] = b + c
        data[index + 2] = c
    }

    fun pushQuad(a: Int, b: Int, c: Int, d: Int) {
        val index = size
        size += 4
        if (size >= data.size) data = data.copyOf(data.size * 2)
        data[index] = a
        data[index + 1] = b
        data[index + 2] = c
        data[index + 3] = d
    }

    // Quicksorts the triples from left to upper (both start indices of a triple),
    // ordered by their first value, then by their second.
    fun sortRange(left: Int, upper: Int) {
        // Lomuto partition with the triple at upper as pivot. For first values 5, 2, 8 at 0, 3 and
        // 6, both earlier triples are below 8, cursor ends at 3, the pivot stays at 6, and the
        // call on 0 to 3 swaps 5 and 2.
        if (left < upper) {
            val base = data[upper]
            val inner = data[upper + 1]
            var cursor = left - 3
            run {
                var i = left
                while (i < upper) {
                    val a = data[i]
                    if (a < base || a == base && data[i + 1] <= inner) {
                        cursor += 3
                        swapEntries(cursor, i)
                    }
                    i += 3
                }
            }
            swapEntries(cursor + 3, upper)
            sortRange(left, cursor)
            sortRange(cursor + 6, upper)
        }
    }

    /**
     * Swaps the three ints starting at x1 with the three starting at x2.
     */
    fun swapEntries(x1: Int, x2: Int) {
        val d = data
        var temp = d[x1]
        d[x1] = d[x2]
        d[x2] = temp

        val x1Plus1 = x1 + 1
        val x2Plus1 = x2 + 1
        temp = d[x1Plus1]
        d[x1Plus1] = d[x2Plus1]
        d[x2Plus1] = temp

        val x1Plus2 = x1 + 2
        val x2Plus2 = x2 + 2
        temp = d[x1Plus2]
        d[x1Plus2] = d[x2Plus2]
        d[x2Plus2] = temp
    }
}
