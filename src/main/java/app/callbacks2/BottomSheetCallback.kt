package app.callbacks2

typealias BottomSheetCallback = callbacks.BottomSheetCallback
