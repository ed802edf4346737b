/*
 * Delegates factory for a nullable property that resets to null once ttl passes after each write.
 */
package com.twilio.util

import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope

fun <T> Delegates.expirableValue(
    scope: CoroutineScope,
    ttl: Duration
): ReadWriteProperty<Any?, T?> = ExpirableValueDelegate(scope, ttl)
