package com.google.android.gms.internal.measurement

/** The app's measurement config of one app (moved here by the shrinker): o() is its value count. */
class O0_2(@JvmField val values: v_2?) {
    fun o(): Int = values?.entries?.size ?: 0
}
