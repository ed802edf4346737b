/*
 * Casts each emitted value to Resource and reads its status ordinal for every kind, so all kinds
 * behave alike; a null or non-Resource value makes the cast throw.
 */
package app.chat2

import androidx.lifecycle.Observer

import app.model.resource.Resource

class EventObserver(
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        value as Resource<*>
        // The status is only read; no branch acts on it.
        when (kind) {
            0 -> value.status.ordinal
            1 -> value.status.ordinal
            2 -> value.status.ordinal
            3 -> value.status.ordinal
            4 -> value.status.ordinal
            5 -> value.status.ordinal
            6 -> value.status.ordinal
            7 -> value.status.ordinal
            else -> value.status.ordinal
        }
    }
}
