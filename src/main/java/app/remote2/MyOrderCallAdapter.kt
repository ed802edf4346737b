/*
 * Lets RepositoryQuery be named MyOrderCallAdapter; both names denote one class.
 */
package app.remote2

typealias MyOrderCallAdapter = RepositoryQuery
