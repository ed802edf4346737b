package app.media

/** Argument checks of the media code. */
object Checks {
    @JvmStatic
    fun <T> checkNotNull(reference: T?): T {
        if (reference == null) {
            throw IllegalStateException()
        }
        return reference
    }
}
