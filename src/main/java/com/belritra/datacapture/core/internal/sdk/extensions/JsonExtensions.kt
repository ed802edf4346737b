package com.belritra.datacapture.core.internal.sdk.extensions

import android.graphics.Bitmap

import com.belritra.datacapture.core.json.JsonValue

/**
 * Reads the bitmap from a key in a json value. An effort will be made to handle resources or base64
 * data accordingly: the value may be a base64 string directly, or an object with a "type" of
 * "base64" (with "data") or "resource" (with "name").
 */
internal fun JsonValue?.bitmapByKey(key: String): Bitmap? {
    if (this == null) return null

    // A plain base64 string is tried first; if reading it fails or decoding yields null, the
    // object form is tried next.
    runCatching { getByKeyAsNullableString(key, "") }
        .getOrNull()
        ?.let { bitmapFromBase64(it) }
        ?.also { return it }

    // Any exception while reading the object form becomes null instead of propagating.
    return runCatching {
        getByKeyAsObject(key, null)
            ?.run {
                when (getByKeyAsNullableString("type", null)) {
                    "base64" -> bitmapFromBase64(getByKeyAsString("data", ""))
                    "resource" -> bitmapFromResourceName(getByKeyAsString("name", ""))
                    else -> null
                }
            }
    }.getOrNull()
}
