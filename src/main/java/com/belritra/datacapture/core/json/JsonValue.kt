package com.belritra.datacapture.core.json

import org.json.JSONObject

/** A JSON value, read by key when it is an object. */
class JsonValue(private val value: Any?) {

    private val obj: JSONObject?
        get() = value as? JSONObject

    fun contains(key: String): Boolean = obj?.has(key) == true

    /** The value under [key]; throws when this is not an object or the key is missing. */
    fun requireByKey(key: String): JsonValue {
        val json = obj ?: throw IllegalStateException("Not a JSON object")
        if (!json.has(key)) throw NoSuchElementException("No key \"$key\"")
        return JsonValue(json.get(key))
    }

    fun getByKeyAsString(key: String, default: String): String =
        if (contains(key)) obj!!.getString(key) else default

    fun getByKeyAsNullableString(key: String, default: String?): String? =
        if (contains(key) && !obj!!.isNull(key)) obj!!.getString(key) else default

    fun getByKeyAsObject(key: String, default: JsonValue?): JsonValue? =
        obj?.optJSONObject(key)?.let { JsonValue(it) } ?: default

    override fun toString(): String = value.toString()
}
