/*
 * Same alias as app.preferences.PreferenceKeys, so both packages share one prefs.PreferenceKeys
 * type.
 */
package app.prefs

typealias PreferenceKeys = prefs.PreferenceKeys
