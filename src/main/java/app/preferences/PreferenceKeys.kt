/*
 * Lets this package's code name prefs.PreferenceKeys directly; an alias, not a new type.
 */
package app.preferences

typealias PreferenceKeys = prefs.PreferenceKeys
