/*
 * Creates each FindView with a view id freshly generated by View.generateViewId, so each view gets
 * its own id.
 */
package com.belritra.datacapture.barcode

import android.content.Context
import android.view.View

private class ViewIdFactory(private val context: Context) : ViewFactory {
    override fun createFindView(): FindView = FindView(context).apply { id = View.generateViewId() }
}
