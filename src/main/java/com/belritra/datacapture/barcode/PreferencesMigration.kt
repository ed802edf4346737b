/*
 * Clears all stored preferences once when their recorded version is missing or below 3, then
 * records version 3.
 */
package com.belritra.datacapture.barcode

import android.content.SharedPreferences

class PreferencesMigration : Migration {

    override fun migrate(preferences: SharedPreferences) {
        // A missing key reads as -1, so a fresh store is also cleared and stamped; a store already
        // at 3 is left as it is.
        if (preferences.getInt("com.belritra.barcode.spark_capture-version", -1) < 3) {
            preferences.edit()
                .clear()
                .putInt("com.belritra.barcode.spark_capture-version", 3)
                .apply()
        }
    }
}
