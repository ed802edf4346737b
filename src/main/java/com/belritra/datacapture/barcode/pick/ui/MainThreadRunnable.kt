/*
 * Wraps a function so that each invocation of the wrapper runs it once.
 */
package com.belritra.datacapture.barcode.pick.ui

internal class MainThreadRunnable(private val action: () -> Unit) : () -> Unit {

    override fun invoke() = action.invoke()
}
