/*
 * Turns a tapped track into a pick on the mode. The rectangle and custom styles share it through
 * aliases.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.internal.module.tracking.capture.TrackedObject
import com.belritra.datacapture.barcode.pick.capture.BarcodePick

/** Picks the item of a tapped track. */
internal class PickDrawerPickFunction(private val pickHandler: BarcodePick) : (TrackedObject) -> Unit {
    override fun invoke(track: TrackedObject) {
        // The track goes to the mode unchanged.
        pickHandler.pick(track)
    }
}

/**
 * Aliases, not separate classes, so all three styles pick in the same way.
 */
internal typealias RectPickDrawerPickFunction = PickDrawerPickFunction
internal typealias CustomPickFunction = PickDrawerPickFunction
