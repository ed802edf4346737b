/*
 * Gives app.dialog.BottomSheetMessageFragment a second name in the dialogs package.
 */
package dialogs

typealias BottomSheetMessageDialog = app.dialog.BottomSheetMessageFragment
