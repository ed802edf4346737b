/*
 * Returns ITEM_SIZE plus twice SPACE_BETWEEN_CHARACTERS_WITH_ICON on every call.
 */
package com.belritra.datacapture.barcode

internal object SizeSumProvider : () -> Int {
    override fun invoke(): Int = ITEM_SIZE + SPACE_BETWEEN_CHARACTERS_WITH_ICON * 2
}
