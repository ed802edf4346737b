package com.belritra.datacapture.barcode

/** Size of an item in the SparkScan list, in pixels. */
internal const val ITEM_SIZE = 40

/** Space on each side of an item's icon, in pixels. */
internal const val SPACE_BETWEEN_CHARACTERS_WITH_ICON = 8
