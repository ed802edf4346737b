package app.session

/** The app-wide preferences store and its helpers. */
typealias SessionHelper = android.support.v4.media.session.b_2
