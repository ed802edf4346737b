package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.find.capture.BarcodeFindItem

/** The items the find screen looks for. */
class FindItemsController {
    var items: List<BarcodeFindItem> = emptyList()
}
