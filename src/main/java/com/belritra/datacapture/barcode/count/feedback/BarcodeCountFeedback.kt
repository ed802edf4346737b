/*
 * Holds the feedback BarcodeCount plays on success. The default is built by BarcodeFeedbacks, with
 * audio and haptics on or off as asked.
 */
package com.belritra.datacapture.barcode.count.feedback

import com.belritra.datacapture.barcode.BarcodeFeedbacks
import com.belritra.datacapture.core.common.feedback.Feedback

/** What BarcodeCount plays when it counts barcodes. */
class BarcodeCountFeedback(val success: Feedback) {
    companion object {
        /**
         * Lets Java call defaultFeedback on the class itself.
         */
        @JvmStatic
        fun defaultFeedback(audioEnabled: Boolean, hapticEnabled: Boolean) =
            BarcodeCountFeedback(BarcodeFeedbacks.createCountFeedback(audioEnabled, hapticEnabled))
    }
}
