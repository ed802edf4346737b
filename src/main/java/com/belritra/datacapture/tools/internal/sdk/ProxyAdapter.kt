package com.belritra.datacapture.tools.internal.sdk

import kotlin.reflect.KClass

/** Marks an interface whose members forward to the native class [value]. */
annotation class ProxyAdapter(val value: KClass<*>)
