/*
 * Lets app.dialogs code refer to callbacks.BottomSheetCallback by this name.
 */
package app.dialogs

typealias BottomSheetCallback = callbacks.BottomSheetCallback
