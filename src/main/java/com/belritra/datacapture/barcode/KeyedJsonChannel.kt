package com.belritra.datacapture.barcode

import org.json.JSONObject

/** A channel that sends JSON messages for one key. */
interface KeyedJsonChannel {
    fun key(): String

    fun send(json: JSONObject)
}
