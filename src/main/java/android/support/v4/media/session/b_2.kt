package android.support.v4.media.session

import android.content.SharedPreferences

/** The app's shared helpers (moved here by the shrinker): the app-wide preferences store. */
object b_2 {

    /** Set once by ShopperApplication at start-up. */
    @JvmStatic
    lateinit var b: SharedPreferences

    /** The same store as [b]. */
    @JvmStatic
    val sharedPreferences: SharedPreferences
        get() = b
}
