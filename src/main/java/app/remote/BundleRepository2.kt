/*
 * Gives BundleDeclineRepository a second name; both names denote one class.
 */
package app.remote

typealias BundleRepository2 = BundleDeclineRepository
