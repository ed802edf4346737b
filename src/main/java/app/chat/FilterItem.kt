package app.chat

/** One entry of the horizontal section filter: the section's name, its item count, and whether it is the selected one. */
class FilterItem(var name: String, var count: Int) {
    var selected: Boolean = false
}
