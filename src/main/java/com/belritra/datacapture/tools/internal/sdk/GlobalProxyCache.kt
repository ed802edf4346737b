package com.belritra.datacapture.tools.internal.sdk

/** The cache shared by every proxy adapter. */
fun getGlobalProxyCache(): ProxyCache = globalProxyCache
