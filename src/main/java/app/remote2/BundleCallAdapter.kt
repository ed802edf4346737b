/*
 * Lets PurchaseQueryAdapter be named BundleCallAdapter; both names denote one class.
 */
package app.remote2

typealias BundleCallAdapter = PurchaseQueryAdapter
