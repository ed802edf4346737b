package com.belritra.datacapture.barcode

/** Keeps which items of a list are selected. */
class ItemSelectionHandler {
    private val selected = mutableSetOf<Any>()

    companion object {
        @JvmStatic
        fun clearSelection(handler: ItemSelectionHandler) {
            handler.selected.clear()
        }
    }
}
