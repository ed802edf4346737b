package analytics

import collection.LinkedEntryMap

/** The measurement configs cached by app id: [f] holds them, [g] guards them. */
class ConfigCache {
    @JvmField
    val g: Any = CacheLock()

    @JvmField
    val f: Any = LinkedEntryMap()
}
