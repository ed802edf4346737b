package app.click

/** Told the text to search for when the picker searches in a CustomSearchView. */
fun interface OnSearchListener {
    fun onSearch(query: String)
}
