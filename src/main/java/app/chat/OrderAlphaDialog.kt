/*
 * Shows a bottom sheet with one row per entry in labels, pairing each id's saved label text with
 * the comment at the same index in values. Rows are rebuilt into container, and a row click hands
 * its index to ClickDispatcher with viewType 0, which reads the id back from labels.
 */
package app.chat

import sheet.DialogBase
import sheet.SheetDialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

import app.click.ClickHandler
import app.core.PreferenceKeys
import app.delegate.TaskHolder

import android.support.v4.media.session.b_2

class OrderAlphaDialog : DialogBase() {
    /**
     * labels and values are parallel lists: values needs at least as many entries as labels or
     * rebuildItems throws IndexOutOfBoundsException.
     */
    val labels = ArrayList<Long>()
    val values = ArrayList<String>()
    var controller: TaskHolder? = null
    var container: LinearLayout? = null

    override fun themeId(): Int = 2132017163

    override fun createDialog(): Dialog =
        SheetDialog(requireContext(), 2132017163)

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView = View.inflate(context, 2131558455, null)
        dialog.setContentView(contentView)

        (((requireActivity().resources.displayMetrics.heightPixels)).also {
            // Peek height is set to the full screen height, so the collapsed sheet already has
            // room for its whole content.
            val parent = contentView.parent as View
            ((parent.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>).setPeekHeight(it)
        })

        container = contentView.findViewById(2131362143)

        contentView.findViewById<ImageView>(2131361911).setOnClickListener(ClickHandler(2, this))

        rebuildItems()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Until setupDialog assigns container, the safe calls here remove and add no views.
        rebuildItems()
    }

    fun rebuildItems() {
        container?.removeAllViews()
        var index = 0
        for (labelId in labels) {
            val row = LayoutInflater.from(context).inflate(2131558586, null, false)
            val labelTxt = row.findViewById<TextView>(2131362637)
            val commentTxt = row.findViewById<TextView>(2131362638)
            val divider = row.findViewById<View>(2131362241)
            val key = PreferenceKeys.keyFor(labelId, "order_alpha_number_")
            // A missing key yields the empty string, so that row shows an empty label.
            val labelText = b_2.b.getString(key, "").toString()

            labelTxt.text = labelText
            labelTxt.background = b_2.j(requireContext(), labelText)
            commentTxt.text = values[index]
            row.setOnClickListener(ClickDispatcher(this, index, 0))

            // Only the last row hides its divider; INVISIBLE keeps the divider's space in the
            // layout.
            if (labels.size - 1 == index) {
                divider.visibility = View.INVISIBLE
            }

            container?.addView(row)
            index++
        }
    }
}
