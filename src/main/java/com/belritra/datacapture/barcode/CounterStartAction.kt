/*
 * When invoked, passes a CountTapAction for this holder to the onReady of the holder's session.
 */
package com.belritra.datacapture.barcode

private class CounterStartAction(private val holder: CounterHolder) : () -> Unit {
    override fun invoke() = CounterHolder.sessionOf(holder).onReady(CountTapAction(holder))
}
