/*
 * Makes managers.ServiceComponentManager reachable from package s9 under the same name.
 */
package s9

typealias ServiceComponentManager = managers.ServiceComponentManager
