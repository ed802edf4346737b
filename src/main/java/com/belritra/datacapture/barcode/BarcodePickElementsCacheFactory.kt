/*
 * Creates the element cache that maps each item's data and pick state to a view from an async
 * provider. getElement asks the provider and stores the view its callback delivers. Both create
 * overloads make the same cache class, and elementFor turns its results into style elements.
 */
package com.belritra.datacapture.barcode

import android.view.View
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider.BarcodePickElementsCache
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider.BarcodePickStyleElement
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider.BarcodePickStyleElementProvider
import com.belritra.datacapture.barcode.pick.capture.BarcodePickState
import com.belritra.datacapture.barcode.pick.ui.BarcodePickAsyncViewProvider
import com.belritra.datacapture.barcode.pick.ui.BarcodePickStatusIconStyle

/**
 * Builds the cache of the views shown on highlights. Views come from the app's provider, asked
 * once per item and state (or on every request when [create]'s cache flag is off).
 */
internal object BarcodePickElementsCacheFactory {
    /**
     * The brush factory and the icon overrides are not used; only the provider and the cache flag
     * reach the cache.
     */
    fun create(
        asyncStyleProvider: BarcodePickAsyncViewProvider?,
        styleProvider: BarcodePickBrushFactory,
        iconsOverrides: HighlightStyleIcons,
        styleResponseCacheEnabled: Boolean
    ): BarcodePickElementsCache = ElementsCache(asyncStyleProvider, styleResponseCacheEnabled)

    /**
     * Caching is always on here.
     */
    fun create(asyncCustomViewProvider: BarcodePickAsyncViewProvider?): BarcodePickElementsCache =
        ElementsCache(asyncCustomViewProvider, true)

    private class StyleElement(override val view: View?) : BarcodePickStyleElement

    private class ElementsCache(
        private val provider: BarcodePickAsyncViewProvider?,
        private val cacheEnabled: Boolean
    ) : BarcodePickElementsCache, BarcodePickStyleElementProvider<BarcodePickStyleElement> {
        /**
         * Keyed by data and state together, so the same data in another state asks the provider
         * again; a null view can be stored.
         */
        private val views = HashMap<Pair<String, BarcodePickState>, View?>()

        override fun getElement(
            data: String,
            state: BarcodePickState,
            statusIconStyle: BarcodePickStatusIconStyle?
        ): CustomView? {
            val key = data to state
            // The provider is asked when caching is off or the key is new. Only a view delivered
            // before viewFor returns is used on this call; a later callback fills the map for the
            // next call.
            if (!cacheEnabled || key !in views) {
                provider?.viewFor(data, state) { views[key] = it }
            }
            // No stored view, or a stored null, gives null.
            return views[key]?.let { CustomView(it, statusIconStyle) }
        }

        /**
         * No status icon style is passed, and only the view is kept.
         */
        override fun elementFor(data: String, state: BarcodePickState): BarcodePickStyleElement? =
            getElement(data, state, null)?.let { StyleElement(it.view) }
    }
}
