package sheet

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom-sheet dialog fragment whose theme and dialog come from themeId() and createDialog();
 * the content is set in setupDialog.
 */
abstract class DialogBase : BottomSheetDialogFragment() {
    abstract fun themeId(): Int

    open fun createDialog(): Dialog = BottomSheetDialog(requireContext(), themeId())

    override fun getTheme(): Int = themeId()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createDialog()
}
