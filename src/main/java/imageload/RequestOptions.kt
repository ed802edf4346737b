/*
 * Glide's RequestOptions under this package's name; both are one type.
 */
package imageload

typealias RequestOptions = com.bumptech.glide.request.RequestOptions
