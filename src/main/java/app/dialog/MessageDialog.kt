package app.dialog

/** The message dialog whose buttons MultiActionClickListener (kind 1) serves. */
typealias MessageDialog = BottomSheetMessageFragment
