/*
 * Gives app.component.ComponentHolder a second name inside the adapter package.
 */
package app.adapter

typealias BundleUseCase = app.component.ComponentHolder
