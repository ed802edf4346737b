package app.network

/** Host holder, see config.ApiConfig. */
typealias ApiService = config.ApiConfig
