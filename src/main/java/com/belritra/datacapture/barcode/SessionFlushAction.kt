/*
 * Invoking this flushes the holder's session, which must be a FlushableSession for the cast to
 * succeed.
 */
package com.belritra.datacapture.barcode

internal class SessionFlushAction(
    private val owner: TrackedListsHolder
) : () -> Unit {

    override fun invoke() {
        (owner.session as FlushableSession).flush()
    }

}
