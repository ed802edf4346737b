package app.click

/** Told the tag the picker tapped in a CustomTagItemsFlow. */
fun interface OnTagChangeListener {
    fun onTagChanged(tag: String)
}
