/*
 * Makes app.mirato.MiraToViewModel reachable as ChangeNotifyContinuation from the mirato package.
 */
package mirato

typealias ChangeNotifyContinuation = app.mirato.MiraToViewModel
