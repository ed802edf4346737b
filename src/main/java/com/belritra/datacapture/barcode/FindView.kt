package com.belritra.datacapture.barcode

import android.content.Context
import android.widget.FrameLayout

/** The find screen's view. */
class FindView(context: Context) : FrameLayout(context)
