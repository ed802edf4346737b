/*
 * Lets code in package P3 use prefs.PreferenceKeys without qualifying it.
 */
package P3

typealias PreferenceKeys = prefs.PreferenceKeys
