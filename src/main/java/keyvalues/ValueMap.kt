package keyvalues

/** Keys and values kept together; callers lock on the map itself while reading or changing [data]. */
class ValueMap {
    @JvmField
    val data: MutableMap<String, String> = HashMap()
}
