package hosts

/** Where the app's backend hosts are set. */
typealias UrlConfig = session.ExpiryDateUtils
