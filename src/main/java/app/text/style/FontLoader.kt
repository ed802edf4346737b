/*
 * Gives fonts.FontLoader the name FontLoader within this style package.
 */
package app.text.style

typealias FontLoader = fonts.FontLoader
