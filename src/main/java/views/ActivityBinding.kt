/*
 * Names bindings.ActivityBinding in views; the consumer info screen reads its firstView and
 * secondView.
 */
package views

typealias ActivityBinding = bindings.ActivityBinding
