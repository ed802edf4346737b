package com.belritra.datacapture.barcode

/** The factory of status icons used by every pick view. */
internal object StyleElementProviderFactoryHolder {
    private val factory: StyleElementProviderFactory = StatusIconsMapper()

    fun get(): StyleElementProviderFactory = factory
}
