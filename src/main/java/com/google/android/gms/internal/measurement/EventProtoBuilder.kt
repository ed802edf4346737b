package com.google.android.gms.internal.measurement

/**
 * Builds an EventProto. Call copyOnWrite before changing instance: once build has handed the
 * event out, the next change goes to a copy, so built events never change.
 */
class EventProtoBuilder {
    var instance: EventProto = EventProto()
        private set
    private var built = false

    fun copyOnWrite() {
        if (built) {
            instance = instance.copy()
            built = false
        }
    }

    fun build(): EventProto {
        built = true
        return instance
    }
}
