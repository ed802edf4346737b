/*
 * Lets code in package Aa use app.click.ClickHandler under a short name.
 */
package Aa

typealias ClickHandler = app.click.ClickHandler
