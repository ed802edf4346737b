package com.belritra.datacapture.core.internal.sdk.extensions

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

/** Decodes base64 image data; null when it is not valid base64 or not an image. */
internal fun bitmapFromBase64(data: String): Bitmap? = runCatching {
    val bytes = Base64.decode(data.substringAfter("base64,"), Base64.DEFAULT)
    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}.getOrNull()

/** Loads the drawable resource named [name]; null when there is none. */
internal fun bitmapFromResourceName(name: String): Bitmap? {
    val resources = Resources.getSystem()
    val id = resources.getIdentifier(name, "drawable", "android")
    return if (id == 0) null else BitmapFactory.decodeResource(resources, id)
}
