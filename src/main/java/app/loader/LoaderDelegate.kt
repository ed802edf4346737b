package app.loader

/** The part of a loader that tells which models it handles. */
interface LoaderDelegate {
    fun handles(model: Any): Boolean
}
