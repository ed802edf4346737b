package com.belritra.datacapture.barcode.find.feedback

import com.belritra.datacapture.barcode.BarcodeFeedbacks
import com.belritra.datacapture.core.common.feedback.Feedback

/** What BarcodeFind plays when it finds an item and when its item list changes. */
class BarcodeFindFeedback {
    var found: Feedback = BarcodeFeedbacks.createFindFeedback(true, true)
    var itemListUpdated: Feedback = Feedback(null, null)

    companion object {
        @JvmStatic
        fun defaultFeedback() = BarcodeFindFeedback()
    }
}
