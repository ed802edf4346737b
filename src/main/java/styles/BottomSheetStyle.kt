/*
 * Lets styles code name app.ui.BottomSheetStyle as BottomSheetStyle.
 */
package styles

typealias BottomSheetStyle = app.ui.BottomSheetStyle
