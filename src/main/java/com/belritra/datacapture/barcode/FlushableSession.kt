package com.belritra.datacapture.barcode

/** A session whose pending results can be sent at once. */
interface FlushableSession {
    fun flush()
}
