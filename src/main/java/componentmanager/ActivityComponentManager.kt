/*
 * Gives s9.b_2 the name ActivityComponentManager in this package.
 */
package componentmanager

typealias ActivityComponentManager = s9.b_2
