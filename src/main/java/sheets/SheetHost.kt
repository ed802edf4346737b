package sheets

/** Shows a bottom sheet in [state]. */
class SheetHost(@JvmField val state: SheetState)
