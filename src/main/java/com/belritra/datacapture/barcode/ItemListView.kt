package com.belritra.datacapture.barcode

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/** The list of items of the find and count screens. */
class ItemListView(context: Context) : RecyclerView(context) {
    companion object {
        @JvmStatic
        fun refresh(view: ItemListView) {
            @Suppress("NotifyDataSetChanged")
            view.adapter?.notifyDataSetChanged()
        }
    }
}
