/*
 * Makes managers.ActivityComponentManager reachable from package s9 under the same name.
 */
package s9

typealias ActivityComponentManager = managers.ActivityComponentManager
