package preferences

/** The editor of the app's shared preferences. */
typealias AppPreferencesEditor = android.content.SharedPreferences.Editor
