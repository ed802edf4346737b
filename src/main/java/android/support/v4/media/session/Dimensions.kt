package android.support.v4.media.session

import android.content.Context

/** This many density-independent pixels in pixels, on the screen of [context]. */
fun Int.dpToPx(context: Context): Int = Math.round(this * context.resources.displayMetrics.density)
