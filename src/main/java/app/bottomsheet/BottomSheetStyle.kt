/*
 * Makes app.ui.BottomSheetStyle reachable by the same name from the bottomsheet package.
 */
package app.bottomsheet

typealias BottomSheetStyle = app.ui.BottomSheetStyle
