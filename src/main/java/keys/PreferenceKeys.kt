/*
 * Brings prefs.PreferenceKeys into the keys package under the same name.
 */
package keys

typealias PreferenceKeys = prefs.PreferenceKeys
