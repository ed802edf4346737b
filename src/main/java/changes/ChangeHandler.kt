package changes

/** Told of each change. */
fun interface ChangeHandler {
    fun onChange(event: ChangeEvent)
}
