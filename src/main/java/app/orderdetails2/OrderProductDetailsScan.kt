package app.orderdetails2

import app.permission.AmplitudeEvents
import app.permission.AnalyticsEvent
import eu.garlatra.picker.R

/** Tells the picker that the scanned barcode is not one of this product's barcodes. */
fun OrderProductDetailsFragment.showBarcodeMismatch() {
    hostActivity().showSnackbar(getString(R.string.barcode_mismatch))
}

/** Tracks a barcode scan on the product details screen, and whether it matched the product. */
fun OrderProductDetailsFragment.trackScan(barcode: String?, matched: Boolean) {
    val activity = orderProductDetailsActivity
    AmplitudeEvents.trackBarcodeScan(
        matched,
        AnalyticsEvent.PRODUCT_DETAILS,
        activity?.product?.orderProductID,
        barcode,
        activity?.amplitudeDetails
    )
}
