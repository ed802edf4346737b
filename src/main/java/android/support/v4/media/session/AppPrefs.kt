package android.support.v4.media.session

/** The app-wide preferences store, see b_2. */
typealias AppPrefs = b_2
