/*
 * Lets this package refer to app.delegate.DelegateAdapter as Repository.
 */
package delegate

typealias Repository = app.delegate.DelegateAdapter
