/*
 * Hides the holder's list view with View.GONE, so it also takes no layout space.
 */
package com.belritra.datacapture.barcode

import android.view.View

internal class HideViewAction2(
    private val owner: TrackedListsHolder
) : () -> Unit {

    override fun invoke() {
        owner.listView.visibility = View.GONE
    }
}
