/*
 * Iterates in both directions over a trie of 32-slot arrays. e holds the path of arrays from the
 * root in e[0] down to the leaf that holds the current index, and d is the number of levels. Each
 * move reloads only the path levels below the highest index segment that changed. f marks the
 * position just past the last element.
 */
package collections.trie

import io.sentry.config.a_2
import java.util.NoSuchElementException

public class TrieIterator(root: Array<Any?>, index: Int, size: Int, @JvmField var d: Int): AbstractTrieIterator(index, size) {
    @JvmField var e: Array<Any?> = arrayOfNulls<Any>(d)
    @JvmField var f: Boolean = index == size

    init {
        e[0] = root
        // At the end position the path is built for index - 1, so the first previous() can read
        // it.
        b(index - if (f) 1 else 0, 1)
    }

    fun a(): Any? {
        // The low five bits pick the leaf slot; for example, index 37 gives slot 5.
        val index = this.index and 31
        @Suppress("UNCHECKED_CAST")
        return (e[d - 1] as Array<Any?>)[index]
    }

    fun b(index: Int, startLevel: Int) {
        val shift: Int
        var from: Int
        from = d - startLevel
        shift = from * 5

        // The shift starts at 5 * (d - startLevel) and drops by 5 per level; with d = 3 and
        // startLevel 1, the two levels use shifts 10 and 5.
        for (level in startLevel until d) {
            val x = e[level - 1]
            @Suppress("UNCHECKED_CAST")
            e[level] = (x as Array<Any?>)[a_2.c0(index, shift - 5 * (level - startLevel))]
        }
    }

    fun c(endSegment: Int) {
        // Skip the lowest index segments that equal endSegment, then refill the path below the first changed level
        var delta: Int = 0
        while (a_2.c0(index, delta) == endSegment) {
            delta+=5
        }
        // With d = 3 and delta 5, only level 2, the leaf, is reloaded.
        val reversedF: Int? = if (delta > 0) {d - 1 - delta / 5 } else null
        if (reversedF != null) b(index, reversedF + 1)
    }

    override fun next(): Any? {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val E = a()
        index++
        if (index == size) {
            f = true
        } else {
            c(0)
        }
        return E
    }

    override fun previous(): Any? {
        if (!hasPrevious()) {
            throw NoSuchElementException()
        }
        index--
        if (f) {
            f = false
            return a()
        }
        c(31)
        return a()
    }
}
