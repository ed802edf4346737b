package com.belritra.datacapture.barcode

/** Shows the stored toggles on the toolbar again after one changed. */
class PreferenceListener(private val presenter: BarcodeCountToolbarPresenter) : () -> Unit {
    override fun invoke() {
        presenter.getToolbarViewHolder()?.apply {
            state = BarcodeCountToolbarPresenter.loadToolbarState(presenter)
            refresh()
        }
    }
}
