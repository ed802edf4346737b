package com.belritra.datacapture.core.internal.sdk.utils

import android.content.res.Resources
import kotlin.math.roundToInt

private val density: Float
    get() = Resources.getSystem().displayMetrics.density

/** This many dp in whole pixels for the device's density. */
fun Int.pxFromDp(): Int = (this * density).roundToInt()

/** This many dp in whole pixels for the device's density. */
fun Float.pxFromDp(): Int = (this * density).roundToInt()

/** [dp] in whole pixels for the device's density. */
@JvmName("pxFromDpValue")
fun pxFromDp(dp: Int): Int = dp.pxFromDp()
