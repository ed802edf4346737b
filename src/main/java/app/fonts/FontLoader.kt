/*
 * Makes fonts.FontLoader usable under the app.fonts package name.
 */
package app.fonts

typealias FontLoader = fonts.FontLoader
