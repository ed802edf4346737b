/*
 * Wraps a NativeProperty in one sealed variant per value kind, so callers can match on the variant
 * and read typedValue as the matching Kotlin type. The data() method returns the underlying native
 * object.
 */
package com.belritra.datacapture.core.internal.sdk.engine

internal sealed interface EngineProperty {

    data class DataInt(private val data: NativeProperty) : EngineProperty {

        override fun data() = data

        val typedValue: Int get() = data.intValue
    }

    data class DataBool(private val data: NativeProperty) : EngineProperty {

        override fun data() = data

        val typedValue: Boolean get() = data.boolValue
    }

    data class DataFloat(private val data: NativeProperty) : EngineProperty {

        override fun data() = data

        val typedValue: Float get() = data.floatValue
    }

    data class DataString(private val data: NativeProperty) : EngineProperty {

        override fun data() = data

        val typedValue: String get() = data.stringValue
    }

    fun data(): NativeProperty
}

/**
 * Picks the variant from the native type tag and returns null for any other tag, so callers must
 * handle unsupported properties.
 */
internal fun NativeProperty.toEngineProperty(): EngineProperty? = when (type) {
    NativePropertyType.INT -> EngineProperty.DataInt(this)
    NativePropertyType.FLOAT -> EngineProperty.DataFloat(this)
    NativePropertyType.STRING -> EngineProperty.DataString(this)
    NativePropertyType.BOOL -> EngineProperty.DataBool(this)
    else -> null
}
