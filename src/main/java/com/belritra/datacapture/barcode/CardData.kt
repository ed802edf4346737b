/*
 * Pairs a find item with whether it has been found, as the content of one card.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.find.capture.BarcodeFindItem

internal data class CardData(val item: BarcodeFindItem, val found: Boolean)
