/*
 * Invoking this calls update on the wrapped SparkScanPresenter.
 */
package com.belritra.datacapture.barcode

internal class PresenterUpdateAction(
    private val presenter: SparkScanPresenter
) : () -> Unit {

    override fun invoke() {
        presenter.update()
    }

}
