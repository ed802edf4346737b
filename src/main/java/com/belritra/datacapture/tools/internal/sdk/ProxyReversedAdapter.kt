package com.belritra.datacapture.tools.internal.sdk

import kotlin.reflect.KClass

/** Marks a listener that the native class [value] calls back, on behalf of [owner]. */
annotation class ProxyReversedAdapter(val owner: KClass<*>, val value: KClass<*>)
