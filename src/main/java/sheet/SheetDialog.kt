/*
 * Another name for Material's BottomSheetDialog; it adds no behavior.
 */
package sheet

typealias SheetDialog = com.google.android.material.bottomsheet.BottomSheetDialog
