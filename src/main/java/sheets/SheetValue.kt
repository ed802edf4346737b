package sheets

/** Where a bottom sheet rests. */
enum class SheetValue {
    Hidden,
    Expanded,
    PartiallyExpanded,
}
