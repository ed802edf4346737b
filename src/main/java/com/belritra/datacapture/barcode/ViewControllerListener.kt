package com.belritra.datacapture.barcode

import android.content.Context
import android.view.View

/** Makes the toolbar's view when none was made yet. */
class ViewControllerListener(private val presenter: BarcodeCountToolbarPresenter) : (Context) -> View {
    override fun invoke(context: Context): View =
        BarcodeCountToolbarPresenter.createViewHolder(presenter, context).rootView()
}
