/*
 * Lets code in package B9 use app.remote.SendLocationCall without qualifying it.
 */
package B9

typealias SendLocationCall = app.remote.SendLocationCall
