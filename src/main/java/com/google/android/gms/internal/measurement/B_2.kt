package com.google.android.gms.internal.measurement

import sampling.SamplingResult

/** The app's measurement event builder interface (moved here by the shrinker): e() adds a parameter. */
interface B_2 {
    fun e(p0: n_2?): SamplingResult
}
