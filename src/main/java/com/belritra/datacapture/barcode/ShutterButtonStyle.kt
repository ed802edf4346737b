package com.belritra.datacapture.barcode

/** Size and offset of a capture view button in dp, and whether it can be dragged. */
data class ShutterButtonStyle(val sizeDp: Int, val offsetDp: Int, val layoutMode: LayoutMode)
