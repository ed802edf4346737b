/*
 * Lets layouts code refer to bindings.ActivityBinding by the same name.
 */
package layouts

typealias ActivityBinding = bindings.ActivityBinding
