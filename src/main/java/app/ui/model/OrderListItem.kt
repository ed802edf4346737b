package app.ui.model

/** A row of the order list; [selected] is set for the row the picker has chosen. */
class OrderListItem {
    var selected: Boolean = false
}
