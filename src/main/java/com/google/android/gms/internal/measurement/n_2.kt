package com.google.android.gms.internal.measurement

/** The app's measurement event parameter (moved here by the shrinker): a name and its value. */
class n_2(@JvmField val name: String?, @JvmField val value: Any?)
