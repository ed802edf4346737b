/*
 * Gives app.dialog.BottomSheetMessageFragment the name BottomSheetMessageDialog within this
 * package.
 */
package app.ui.support

typealias BottomSheetMessageDialog = app.dialog.BottomSheetMessageFragment
