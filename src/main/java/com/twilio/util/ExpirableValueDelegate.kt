/*
 * Property delegate whose value clears itself: each write stores the value and launches a
 * coroutine on the timer's scope that waits ttl, then sets it back to null.
 */
package com.twilio.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ExpirableValueDelegate<T>(
    scope: CoroutineScope,
    private val ttl: Duration
) : ReadWriteProperty<Any?, T?> {

    var value: T? = null
    private val timer = Timer(scope)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        this.value = value

        // cancel and reset
        timer.cancel()

        // launch new job
        timer.job = timer.scope.launch {
            delay(ttl)
            timer.job = null
            // Writing null also starts a timer; its expiry just writes null again.
            this@ExpirableValueDelegate.value = null
        }
    }
}
