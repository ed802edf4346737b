package android.support.v4.media.session

import android.content.SharedPreferences

/** The app-wide preferences store, under the name most helpers use (the same store as b_2.b). */
val sharedPreferences: SharedPreferences
    get() = b_2.b
