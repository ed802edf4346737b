/*
 * Resolves the brush used to draw one tracked barcode. Three concurrent maps, keyed by barcode
 * identifier, hold brushes set per barcode through the setters. getBrush tries three tiers in
 * turn: those per-barcode brushes, then the listener tier, then the overlay's color scheme
 * brushes. selectAndExecute maps scan status and list membership onto one of five branches, so
 * each tier supplies only one function per branch.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountBasicOverlayColorScheme
import com.belritra.datacapture.barcode.count.ui.overlay.BarcodeCountBasicOverlay
import com.belritra.datacapture.barcode.internal.module.count.ui.handlers.BarcodeCountBrushHandler
import com.belritra.datacapture.barcode.tracking.data.TrackedBarcode
import com.belritra.datacapture.core.ui.style.Brush
import java.util.concurrent.ConcurrentHashMap

class BarcodeCountBrushHandlerImpl(
    delegate: BarcodeCountBasicOverlay
) : BarcodeCountBrushHandler {

    /**
     * The overlay is reached only through its BrushProvider type. getBrush reads isListenerSet
     * from it, and the resolve helpers read the overlay's brushes.
     */
    private val delegate: BrushProvider = delegate

    /**
     * [Brush]es set per barcode identifier for barcodes that are not in the barcode list.
     */

    internal val notInListBrushes = ConcurrentHashMap<Any, Brush>()

    /**
     * [Brush]es set per barcode identifier for barcodes that were recognized and are in the
     * barcode list.
     */

    private val recognizedBrushes = ConcurrentHashMap<Any, Brush>()

    /**
     * [Brush]es set per barcode identifier for barcodes that were not recognized.
     */

    private val unrecognizedBrushes = ConcurrentHashMap<Any, Brush>()

    override fun setNotInListBrush(barcode: TrackedBarcode, brush: Brush) {
        notInListBrushes[barcode.identifier] = brush
    }

    override fun setRecognizedBrush(barcode: TrackedBarcode, brush: Brush) {
        recognizedBrushes[barcode.identifier] = brush
    }

    override fun setUnrecognizedBrush(barcode: TrackedBarcode, brush: Brush) {
        unrecognizedBrushes[barcode.identifier] = brush
    }

    // Brushes set per barcode come first, then the listener's, then the color scheme's.
    override fun getBrush(
        barcode: TrackedBarcode,
        scanStatus: ScanStatus,
        listStatus: ListMembership,
        colorScheme: NativeBarcodeCountBasicOverlayColorScheme,
    ): Brush? {
        // The first pass only asks whether the map for this barcode's category holds its
        // identifier. Filtered-out barcodes and other statuses always answer false, so per-barcode
        // brushes never apply to them in this tier.
        return if (
            selectAndExecute(
                scanStatus,
                listStatus,
                barcode,
                { customBarcode -> recognizedBrushes.containsKey(customBarcode.identifier) },
                { customBarcode -> unrecognizedBrushes.containsKey(customBarcode.identifier) },
                { customBarcode -> notInListBrushes.containsKey(customBarcode.identifier) },
                { false },
                { false }
            )
        ) {
            selectAndExecute(
                scanStatus,
                listStatus,
                barcode,
                { customBarcode -> recognizedBrushes[customBarcode.identifier] },
                { customBarcode -> unrecognizedBrushes[customBarcode.identifier] },
                { customBarcode -> notInListBrushes[customBarcode.identifier] },
                { null },
                { null }
            )
        } else if (delegate.isListenerSet) {
            // This tier is reached only when the category's own map lacked the identifier.
            // Example: a barcode that is SCANNED and IN_LIST, with only a not-in-list brush
            // stored, fails the first pass. With a listener set, it then gets that not-in-list
            // brush. A FILTERED_OUT barcode also gets its not-in-list brush here, or null.
            selectAndExecute(
                scanStatus,
                listStatus,
                barcode,
                { defaultBarcode ->
                    notInListBrushes[defaultBarcode.identifier]
                        ?: recognizedBrushes[defaultBarcode.identifier]
                },
                { defaultBarcode ->
                    notInListBrushes[defaultBarcode.identifier]
                        ?: unrecognizedBrushes[defaultBarcode.identifier]
                },
                { defaultBarcode -> notInListBrushes[defaultBarcode.identifier] },
                { defaultBarcode -> notInListBrushes[defaultBarcode.identifier] },
                { null }
            )
        } else {
            // Without per-barcode brushes or a listener, the branch is chosen over the color
            // scheme rather than the barcode. Filtered-out and unmatched cases yield null.
            selectAndExecute(
                scanStatus,
                listStatus,
                colorScheme,
                { schemeValue -> resolveRecognizedBrush(schemeValue) },
                { schemeValue -> resolveUnrecognizedBrush(schemeValue) },
                { schemeValue -> resolveNotInListBrush(schemeValue) },
                { null },
                { null }
            )
        }
    }

    /**
     * Each resolve helper works the same way. DEFAULT falls back from the overlay's set brush to
     * its default brush, while ACCESSIBLE returns only the set brush, which may be null.
     */
    private fun resolveNotInListBrush(scheme: NativeBarcodeCountBasicOverlayColorScheme): Brush? {
        return when (scheme) {
            NativeBarcodeCountBasicOverlayColorScheme.DEFAULT -> delegate.notInListBrush
                ?: delegate.defaultNotInListBrush
            NativeBarcodeCountBasicOverlayColorScheme.ACCESSIBLE -> delegate.notInListBrush
        }
    }

    private fun resolveRecognizedBrush(scheme: NativeBarcodeCountBasicOverlayColorScheme): Brush? {
        return when (scheme) {
            NativeBarcodeCountBasicOverlayColorScheme.DEFAULT -> delegate.recognizedBrush
                ?: delegate.defaultRecognizedBrush
            NativeBarcodeCountBasicOverlayColorScheme.ACCESSIBLE -> delegate.recognizedBrush
        }
    }

    private fun resolveUnrecognizedBrush(
        scheme: NativeBarcodeCountBasicOverlayColorScheme
    ): Brush? {
        return when (scheme) {
            NativeBarcodeCountBasicOverlayColorScheme.DEFAULT -> delegate.unrecognizedBrush
                ?: delegate.defaultUnrecognizedBrush
            NativeBarcodeCountBasicOverlayColorScheme.ACCESSIBLE -> delegate.unrecognizedBrush
        }
    }

    /**
     * Branch order matters. SCANNED with NOT_USING_LIST counts as in list. SCANNED with any
     * membership other than the three named falls through to default, as does any status not
     * named. T lets the same mapping run over a barcode or a color scheme.
     */
    private fun <T, R> selectAndExecute(
        scanStatus: ScanStatus,
        listStatus: ListMembership,
        selector: T,
        scannedInList: (T) -> R,
        canNotScanned: (T) -> R,
        scannedNotInList: (T) -> R,
        filteredOut: (T) -> R,
        default: (T) -> R,
    ): R {
        return when {
            scanStatus == ScanStatus.SCANNED &&
                (listStatus == ListMembership.NOT_USING_LIST || listStatus == ListMembership.IN_LIST) ->
                scannedInList(selector)
            scanStatus == ScanStatus.SCANNED && listStatus == ListMembership.NOT_IN_LIST -> scannedNotInList(selector)
            scanStatus == ScanStatus.UNSCANNED -> canNotScanned(selector)
            scanStatus == ScanStatus.FILTERED_OUT -> filteredOut(selector)
            else -> default(selector)
        }
    }
}
