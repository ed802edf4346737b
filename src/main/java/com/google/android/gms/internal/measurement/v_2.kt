package com.google.android.gms.internal.measurement

/** The app's cached measurement values (moved here by the shrinker): name to value. */
class v_2(@JvmField val entries: Map<String, Any?>)
