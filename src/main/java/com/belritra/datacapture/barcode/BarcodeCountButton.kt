package com.belritra.datacapture.barcode

import android.content.Context
import androidx.appcompat.widget.AppCompatImageButton

/** A round button of the BarcodeCount view. */
class BarcodeCountButton(context: Context) : AppCompatImageButton(context)
