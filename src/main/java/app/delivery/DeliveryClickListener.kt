/*
 * Routes clicks on the scan screen's buttons to ScanFragment, with the behavior chosen by an
 * integer action code fixed at construction.
 */
package app.delivery

import android.view.View

class DeliveryClickListener(
    @JvmField val fragment: ScanFragment,
    @JvmField val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> fragment.submitBarcode()
            1 -> {
                fragment.resumeScanning()
                fragment.binding!!.resultLayout.setVisibility(View.GONE)
                fragment.binding!!.statusText.setVisibility(View.VISIBLE)
            }
            2 -> fragment.showManualInput(true)
            else -> if (fragment.manualInput) {
                fragment.barcode = fragment.binding!!.barcodeInput.getInputText()
                fragment.submitBarcode()
            }
        }
    }
}
