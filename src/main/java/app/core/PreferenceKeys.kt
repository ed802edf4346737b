/*
 * Lets app.core code use prefs.PreferenceKeys unqualified; both names denote one type.
 */
package app.core

typealias PreferenceKeys = prefs.PreferenceKeys
