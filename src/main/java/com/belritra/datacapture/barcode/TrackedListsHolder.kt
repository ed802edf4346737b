package com.belritra.datacapture.barcode

import android.view.View
import com.belritra.datacapture.barcode.tracking.data.TrackedBarcode

/** The list view of tracked barcodes, with its session and listeners. */
class TrackedListsHolder(
    val listView: View,
    var session: Any?,
    var messageListener: MessageListener,
    var listListener: ListListener
) {
    /** Told of a message to show. */
    fun interface MessageListener {
        fun onMessage(message: String)
    }

    /** Told when the list of tracked barcodes changed. */
    fun interface ListListener {
        fun onListChanged(list: List<TrackedBarcode>)
    }

    companion object {
        @JvmStatic
        fun viewOf(holder: TrackedListsHolder): View = holder.listView
    }
}
