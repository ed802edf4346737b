package android.support.v4.media.session

/** The app-wide preferences store, under the name the receipt upload uses (see b_2). */
typealias SessionStore = b_2
