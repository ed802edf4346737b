package com.belritra.datacapture.tools.internal.sdk

/** Marks a member that forwards to the native object, under [nativeName] or as [property]. */
annotation class ProxyFunction(val nativeName: String = "", val property: String = "")
