/*
 * On each invocation, replaces controller.items with the value Sb.n_2.Y0 returns for the current
 * items and a NotSameItemPredicate of the stored item.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.find.capture.BarcodeFindItem

internal class FindItemsFilterAction(
    private val controller: FindItemsController,
    private val item: BarcodeFindItem
) : () -> Unit {

    override fun invoke() {
        controller.items = Sb.n_2.Y0(controller.items, NotSameItemPredicate(item))
    }

}
