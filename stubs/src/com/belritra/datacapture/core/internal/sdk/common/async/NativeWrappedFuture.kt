// Stand-in for the barcode SDK's native engine, which is not in the project.
package com.belritra.datacapture.core.internal.sdk.common.async

/** A native operation's pending result; without the engine it completes at once with false. */
class NativeWrappedFuture {
    fun whenDone(block: (Boolean?) -> Unit) {
        block(false)
    }
}
