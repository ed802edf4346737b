/*
 * Lets package utils reach the token store session.ExpiryDateUtils under this name.
 */
package utils

typealias ExpiryDateUtils = session.ExpiryDateUtils
