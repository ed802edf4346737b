package prefs

/** An editor of the app-wide preferences. */
typealias PreferenceEditor = android.content.SharedPreferences.Editor
