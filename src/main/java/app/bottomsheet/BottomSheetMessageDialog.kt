/*
 * Lets the bottomsheet package use app.dialog.BottomSheetMessageFragment under a dialog name.
 */
package app.bottomsheet

typealias BottomSheetMessageDialog = app.dialog.BottomSheetMessageFragment
