package config

/**
 * Hosts the app talks to, without scheme and ending in "/": callers build URLs as
 * "https://" + host + path. [baseHost] serves the v7 API and the token endpoint, [identityHost]
 * the identity service. ExpiryDateUtils.setHosts switches both.
 */
object ApiConfig {
    @Volatile
    var baseHost: String = "localhost/"

    @Volatile
    var identityHost: String = "localhost/"

    // The names some callers read [baseHost] by.
    val host: String get() = baseHost
    val baseUrl: String get() = baseHost
    val apiHost: String get() = baseHost
}
