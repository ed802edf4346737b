package com.belritra.datacapture.barcode

/** Stores a toggle switched on the toolbar, through its presenter. */
class ToolbarListener(private val presenter: BarcodeCountToolbarPresenter) : (String, Boolean) -> Unit {
    override fun invoke(key: String, enabled: Boolean) {
        presenter.setToggleEnabled(key, enabled)
    }
}
