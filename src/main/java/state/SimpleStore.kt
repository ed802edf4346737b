package state

/** Values kept by key. */
class SimpleStore {
    @JvmField
    val values = HashMap<String, Any?>()
}
