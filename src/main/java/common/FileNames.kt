package common

/** Joins path parts. */
object FileNames {
    /** Joins [base] and [path] with exactly one slash between them. */
    @JvmStatic
    fun concat(base: String, path: String): String = base.trimEnd('/') + "/" + path.trimStart('/')
}
