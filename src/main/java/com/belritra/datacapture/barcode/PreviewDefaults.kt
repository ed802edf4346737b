package com.belritra.datacapture.barcode

import android.view.View

/** The mini preview's default size and margin, and its click action. */
class PreviewDefaults(private val onClick: () -> Unit) {
    companion object {
        private val margin = lazy(PreviewMarginProvider)
        private val size = lazy(PreviewHeightProvider)

        @JvmStatic
        fun marginLazy(): Lazy<Any?> = margin

        @JvmStatic
        fun sizeLazy(): Lazy<Any?> = size

        @JvmStatic
        fun onDefaultsClick(defaults: PreviewDefaults, view: View) {
            defaults.onClick()
        }
    }
}
