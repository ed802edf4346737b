package com.belritra.datacapture.barcode.find.capture

/** Told when a search starts, pauses or stops, with the items found. */
interface BarcodeFindListener {
    fun onSearchStarted() {}

    fun onSearchPaused(foundItems: Set<BarcodeFindItem>) {}

    fun onSearchStopped(foundItems: Set<BarcodeFindItem>) {}
}
