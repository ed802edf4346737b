package app.click

/** How a CustomTagItemsFlow selects: one tag at a time, or several. */
enum class TagSelectMode {
    SINGLE_SELECT,
    MULTISELECT
}
