/*
 * Hands the barcode list captured at construction to the holder's list listener, which is read
 * only when the action runs.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.tracking.data.TrackedBarcode

internal class TrackedListsAction(
    private val holder: TrackedListsHolder,
    private val trackedLists: List<TrackedBarcode>,
) : () -> Unit {
    override fun invoke() {
        holder.listListener.onListChanged(trackedLists)
    }
}
