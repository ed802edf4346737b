package com.belritra.datacapture.barcode

/** Counts one tap and shows the new count. */
internal class CountTapAction(private val holder: CounterHolder) : () -> Unit {
    override fun invoke() {
        holder.taps++
        holder.counter?.setFirst(holder.taps)
    }
}
