/*
 * Gives session.ExpiryDateUtils the name ExpiryDateUtils within this package.
 */
package app.utils

typealias ExpiryDateUtils = session.ExpiryDateUtils
