package android.support.v4.media.session

/** The app-wide preferences store, under the name the delivery screens use (see b_2). */
typealias PreferenceHolder = b_2
