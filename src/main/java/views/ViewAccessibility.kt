/*
 * Names ViewUtils in views; its applyClickEffect gives tappable views their press effect.
 */
package views

typealias ViewAccessibility = app.ui.support.ViewUtils
