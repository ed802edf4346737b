package app.state

/** The selection of a list; snapshot() gives its selected items at this moment. */
class SelectionState {
    @Volatile
    private var selected: List<SelectionItem> = emptyList()

    fun select(items: List<SelectionItem>) {
        selected = items.toList()
    }

    fun snapshot(): Snapshot = Snapshot(selected)

    /** The selected items at one moment. */
    class Snapshot(@JvmField val items: List<SelectionItem>)
}
