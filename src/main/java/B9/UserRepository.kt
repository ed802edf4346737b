/*
 * Lets code in package B9 use app.remote.UserRepository without qualifying it.
 */
package B9

typealias UserRepository = app.remote.UserRepository
