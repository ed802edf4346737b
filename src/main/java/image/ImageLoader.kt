package image

/** Host holder, see config.ApiConfig. */
typealias ImageLoader = config.ApiConfig
