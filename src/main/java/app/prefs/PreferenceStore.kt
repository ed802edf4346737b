package app.prefs

/** The app-wide preferences store. */
typealias PreferenceStore = android.support.v4.media.session.b_2
