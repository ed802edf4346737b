package com.belritra.datacapture.barcode

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

/** Shows a count out of a target, such as "3/10". */
class CounterView(context: Context) : AppCompatTextView(context) {
    private var first = 0
    private var second = 0

    fun setFirst(value: Int) {
        first = value
        text = "$first/$second"
    }

    fun setSecond(value: Int) {
        second = value
        text = "$first/$second"
    }
}
