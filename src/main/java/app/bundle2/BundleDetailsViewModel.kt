/*
 * Gives app.mirato.MiraToViewModel the name BundleDetailsViewModel inside package app.bundle2.
 */
package app.bundle2

typealias BundleDetailsViewModel = app.mirato.MiraToViewModel
