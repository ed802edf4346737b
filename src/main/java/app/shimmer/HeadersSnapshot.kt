/*
 * Keeps a private copy of a header map taken at construction and serves read-only views of it
 * through the Values interface. The init block copies each value list into a fresh NameMap, so
 * later edits to the caller's lists don't reach this object. All lookups, views, equality and
 * hashing then read that copy.
 */
package app.shimmer

import java.util.Collections
import app.text.style.CollectionHelpers

abstract class HeadersSnapshot(initialHeaders: Map<String, List<String>>) : Values {

    val headers: Map<String, List<String>>

    init {
        // Each value list is copied element by element, so the snapshot shares no list with
        // initialHeaders.
        val copy: MutableMap<String, List<String>> = NameMap()
        for ((key, values) in initialHeaders) {
            val copyValues = MutableList(values.size) {
                index ->
                values[index]
            }
            copy[key] = copyValues
        }
        headers = copy
    }

    final override fun entries(): Set<Map.Entry<String, List<String>>> {
        val entries: Set<Map.Entry<String, List<String>>> = headers.entries
        return Collections.unmodifiableSet(entries)
    }

    final override fun forEach(action: (String, List<String>) -> Unit) {
        for ((key, values) in headers) {
            action(key, values)
        }
    }

    final override fun isCaseInsensitive(): Boolean {
        return true
    }

    final override fun get(name: String): String? {
        val values = headers[name]
        // A name with no list gives null without reaching CollectionHelpers.
        return if (values != null) CollectionHelpers.firstOrNull(values) as String? else null
    }

    final override fun names(): Set<String> {
        val names = headers.keys
        return Collections.unmodifiableSet(names)
    }

    final override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Values) {
            return false
        }
        // isCaseInsensitive() here returns true, so only Values that also report true can compare
        // equal. Matching entries alone are not enough.
        if (true != other.isCaseInsensitive()) {
            return false
        }
        return entries() == other.entries()
    }

    final override fun hashCode(): Int {
        // The flag hash is weighted by 961 (31 × 31) and added to the entries hash. Objects that
        // are equal under equals() therefore hash the same.
        val flagHash = true.hashCode() * 961
        return entries().hashCode() + flagHash
    }

    final override fun isEmpty(): Boolean {
        return headers.isEmpty()
    }

    final override fun getAll(name: String): List<String>? {
        return headers[name]
    }
}
