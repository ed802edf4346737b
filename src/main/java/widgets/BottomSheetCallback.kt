package widgets

/** A bottom sheet's state callback of the given [kind]; the marker byte only picks this constructor. */
class BottomSheetCallback(marker: Byte, @JvmField val kind: Int)
