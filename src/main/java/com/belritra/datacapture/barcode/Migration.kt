package com.belritra.datacapture.barcode

import android.content.SharedPreferences

/** Brings stored preferences up to the current version. */
interface Migration {
    fun migrate(preferences: SharedPreferences)
}
