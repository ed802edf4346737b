/*
 * Exposes app.data.remote.AuthInterceptor to this package under the name ServiceProvider.
 */
package remote

typealias ServiceProvider = app.data.remote.AuthInterceptor
