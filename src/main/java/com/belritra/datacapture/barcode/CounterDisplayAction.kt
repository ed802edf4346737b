/*
 * When invoked, writes the count and its target into the holder's counter view. The ViewGroup
 * argument is ignored, and nothing happens if there is no counter.
 */
package com.belritra.datacapture.barcode

import android.view.ViewGroup

private class CounterDisplayAction(private val holder: CounterHolder, private val counter: Int, private val target: Int) : (ViewGroup) -> Unit {
    override fun invoke(receiver: ViewGroup) {
        holder.counter?.setFirst(counter)
        holder.counter?.setSecond(target)
    }
}
