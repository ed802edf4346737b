package dates

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The dashboard's date sheet: [selection] holds the chosen date (its secondary), [listener] the
 * screen to tell (its delegate). RunnableTask kind 6 applies the choice and closes the sheet.
 */
open class DateController : BottomSheetDialogFragment() {
    @JvmField
    var listener: Listener? = null

    @JvmField
    var selection: Selection? = null

    class Listener(@JvmField val delegate: Any?)

    class Selection(@JvmField val primary: Any?, @JvmField val secondary: Any?)

    fun close() {
        dismiss()
    }

    fun dismissDialog() {
        dismiss()
    }
}
