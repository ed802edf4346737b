/*
 * Declares the callbacks for the BarcodeFind mode: start and stop of the mode, each session update
 * with its frame data, and the search starting, pausing or stopping with the set of items found so
 * far.
 */
package com.belritra.datacapture.barcode.internal.module.find.capture

import com.belritra.datacapture.barcode.find.capture.BarcodeFind
import com.belritra.datacapture.core.data.FrameData

/** Told of the BarcodeFind mode's events as the engine reports them. */
interface InternalBarcodeFindListener {
    fun onModeStarted(mode: BarcodeFind)

    fun onModeStopped(mode: BarcodeFind)

    fun onSessionUpdated(mode: BarcodeFind, session: NativeBarcodeFindSession, data: FrameData)

    fun onSearchStopped(barcodes: HashSet<NativeBarcodeFindItem>)

    fun onSearchPaused(barcodes: HashSet<NativeBarcodeFindItem>)

    fun onSearchStarted()
}
