package app.delegate

/** The kinds of files in the animation network cache, with their file extensions. */
enum class CacheType(@JvmField val extension: String) {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz")
}
