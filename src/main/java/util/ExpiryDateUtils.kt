/*
 * Exposes session.ExpiryDateUtils, whose saveTokens stores the sign-in tokens, to package util.
 */
package util

typealias ExpiryDateUtils = session.ExpiryDateUtils
