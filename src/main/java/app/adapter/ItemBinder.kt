package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ViewBindingSource
import app.listing.ListItem
import app.ui.layouts.ItemViewBinding

/** Creates and fills the views of a list's items, and hears when items move or go. */
interface ItemBinder : org.imaginativeworld.whynotimagecarousel.listener.CarouselListener {
    fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemViewBinding

    fun bindBarcodeItem(binding: ViewBindingSource, item: ListItem, position: Int)

    fun onPositionChanged(position: Int, item: ListItem)

    fun onItemRemoved(position: Int, item: ListItem)
}
