/*
 * Delegate keeping a non-null property value in an atomic reference that starts empty and is
 * replaced on each write.
 */
package com.twilio.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.atomicfu.atomic

internal class AtomicNotNullVar<T : Any> : ReadWriteProperty<Any?, T> {

    private var value: T? by atomic<T?>(null)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // Reading before the first write throws, naming the property.
        return value ?: throw IllegalStateException(
            "Property ${property.name} should be initialized before get."
        )
    }

    override fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: T
    ) {
        this.value = value
    }
}
