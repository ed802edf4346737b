/*
 * Lets code in package D use app.ui.support.ViewUtils without qualifying it.
 */
package D

typealias ViewUtils = app.ui.support.ViewUtils
