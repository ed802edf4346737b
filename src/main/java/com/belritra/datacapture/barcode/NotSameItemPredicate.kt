package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.find.capture.BarcodeFindItem

/** True for every item but [item]. */
internal class NotSameItemPredicate(private val item: BarcodeFindItem) : (BarcodeFindItem) -> Boolean {
    override fun invoke(other: BarcodeFindItem): Boolean = other != item
}
