package com.belritra.datacapture.barcode

/** Acts on gestures over a list of items. */
class ItemGestureHandler(val itemsProvider: ItemsProvider, val controller: ItemsController) {
    /** Gives the items shown. */
    fun interface ItemsProvider {
        fun items(): List<Any>
    }

    /** Expands or collapses the list, or acts on its only item. */
    interface ItemsController {
        fun handleSingleItem()

        fun setExpanded(expanded: Boolean, animate: Boolean)
    }
}
