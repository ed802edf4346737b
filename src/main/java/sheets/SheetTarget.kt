package sheets

/** A value a sheet is asked to move to. */
data class SheetTarget(@JvmField val value: SheetValue)
