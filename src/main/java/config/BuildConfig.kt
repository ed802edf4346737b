package config

/** Host holder, see ApiConfig. */
typealias BuildConfig = ApiConfig
