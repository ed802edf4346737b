package com.belritra.datacapture.tools.internal.sdk

/** Keeps the public objects made for native objects, shared by the proxy adapters. */
class ProxyCache

/** The cache shared by every proxy adapter. */
val globalProxyCache: ProxyCache = ProxyCache()
