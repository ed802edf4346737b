package app.click

/** Told the tag the picker tapped in a CustomTagItemsFlow. */
fun interface OnTagChangeListener {
    fun onTagChange(tag: String)

    /** The name CustomTagItemsFlow's click handler tells the tag by. */
    fun onTagChanged(tag: String) = onTagChange(tag)
}
