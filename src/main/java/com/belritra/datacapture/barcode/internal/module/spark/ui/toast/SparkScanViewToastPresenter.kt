/*
 * Declares how SparkScan toasts are shown, hidden and released.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui.toast

import com.belritra.datacapture.barcode.SparkScanToastColors

/** Shows the SparkScan toasts. */
interface SparkScanViewToastPresenter {
    fun showToast(toast: SparkScanToastColors)

    fun hidePersistentToast()

    fun release()
}
