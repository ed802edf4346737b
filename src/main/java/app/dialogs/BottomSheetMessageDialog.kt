/*
 * Lets app.dialogs code use BottomSheetMessageFragment as BottomSheetMessageDialog.
 */
package app.dialogs

typealias BottomSheetMessageDialog = app.dialog.BottomSheetMessageFragment
