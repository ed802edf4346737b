/*
 * Lets code in package N7 use bindings.OrderProductDetailsBinding without qualifying it.
 */
package N7

typealias OrderProductDetailsBinding = bindings.OrderProductDetailsBinding
