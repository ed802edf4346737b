package android.support.v4.media.session

/** The app-wide preferences store, under the name the delivery screen uses (see b_2). */
typealias CacheManager = b_2
