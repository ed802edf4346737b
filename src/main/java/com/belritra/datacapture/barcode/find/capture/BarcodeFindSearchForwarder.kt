/*
 * Turns native search events into public listener callbacks on a weakly held BarcodeFind and
 * ignores mode and session events. For pause and stop, each native item is looked up in the
 * owner's searchedItems map by its findableData, so listeners get the items the search was started
 * with rather than native ones. When no public listener is registered, that mapping is skipped.
 */
package com.belritra.datacapture.barcode.find.capture

import com.belritra.datacapture.barcode.internal.module.find.capture.InternalBarcodeFindListener
import com.belritra.datacapture.barcode.internal.module.find.capture.NativeBarcodeFindItem
import com.belritra.datacapture.barcode.internal.module.find.capture.NativeBarcodeFindSession
import com.belritra.datacapture.core.data.FrameData
import java.lang.ref.WeakReference

/** Translates native search events into public [BarcodeFindListener] callbacks. */
internal class BarcodeFindSearchForwarder(owner: BarcodeFind) :
    InternalBarcodeFindListener {

    private val ownerRef: WeakReference<BarcodeFind> = WeakReference(owner)

    /**
     * Mode and session events have no public counterpart here, so these handlers do nothing.
     */
    override fun onModeStarted(mode: BarcodeFind) {
    }

    override fun onModeStopped(mode: BarcodeFind) {
    }

    override fun onSessionUpdated(
        mode: BarcodeFind,
        session: NativeBarcodeFindSession,
        data: FrameData
    ) {
    }

    override fun onSearchStopped(barcodes: HashSet<NativeBarcodeFindItem>) {
        val barcodeFind = ownerRef.get() ?: return

        // Building the mapped set is skipped when nobody would receive it.
        if (barcodeFind.listeners.isNotEmpty()) {
            // Map native items back to the items the search was started with.
            val modeItems =
                barcodes.mapNotNull { item ->
                    barcodeFind.searchedItems[item.findableData]
                }.toSet()
            // Items without a searchedItems entry are dropped and duplicates merge in the set, so
            // three native items where one has no entry reach every listener as a set of at most
            // two.
            barcodeFind.listeners.forEach {
                it.onSearchStopped(modeItems)
            }
        }
    }

    override fun onSearchPaused(barcodes: HashSet<NativeBarcodeFindItem>) {
        val barcodeFind = ownerRef.get() ?: return

        if (barcodeFind.listeners.isNotEmpty()) {
            // Map native items back to the items the search was started with.
            val modeItems =
                barcodes.mapNotNull { item ->
                    barcodeFind.searchedItems[item.findableData]
                }.toSet()
            barcodeFind.listeners.forEach {
                it.onSearchPaused(modeItems)
            }
        }
    }

    override fun onSearchStarted() {
        val barcodeFind = ownerRef.get() ?: return

        // Search start carries no items, so it is forwarded without any mapping or listener check.
        barcodeFind.listeners.forEach { it.onSearchStarted() }
    }
}
