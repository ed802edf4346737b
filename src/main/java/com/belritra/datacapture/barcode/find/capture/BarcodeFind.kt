package com.belritra.datacapture.barcode.find.capture

import com.belritra.datacapture.barcode.find.feedback.BarcodeFindFeedback
import com.belritra.datacapture.barcode.internal.module.find.capture.InternalBarcodeFindListener
import java.util.concurrent.CopyOnWriteArrayList

/** The BarcodeFind capture mode: searches for a set of items. */
class BarcodeFind(settings: BarcodeFindSettings) {
    var feedback: BarcodeFindFeedback = BarcodeFindFeedback.defaultFeedback()

    private var settings: BarcodeFindSettings = settings

    internal val listeners = CopyOnWriteArrayList<BarcodeFindListener>()
    internal val internalListeners = CopyOnWriteArrayList<InternalBarcodeFindListener>()

    /** The items searched for, by their barcode data. */
    internal var searchedItems: Map<String, BarcodeFindItem> = emptyMap()

    fun applySettings(settings: BarcodeFindSettings) {
        this.settings = settings
    }
}
