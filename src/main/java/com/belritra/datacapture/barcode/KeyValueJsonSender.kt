/*
 * Wraps each received value in a JSON object with the channel's current key under "key", then
 * sends that object back through the same channel.
 */
package com.belritra.datacapture.barcode

import org.json.JSONObject

class KeyValueJsonSender(private val target: KeyedJsonChannel) : ValueCallback<Any> {

    override fun accept(value: Any) {
        val resultJson = JSONObject()
        resultJson.put("key", target.key())
        resultJson.put("value", value)
        target.send(resultJson)
    }
}
