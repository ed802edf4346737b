package app.ui

/** How BottomSheetMessageFragment lays out its message: as one text, or one bullet a line. */
enum class BottomSheetStyle {
    None,
    Bullet
}
