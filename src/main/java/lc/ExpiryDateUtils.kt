/*
 * Lets lc code refer to session.ExpiryDateUtils by the same name.
 */
package lc

typealias ExpiryDateUtils = session.ExpiryDateUtils
