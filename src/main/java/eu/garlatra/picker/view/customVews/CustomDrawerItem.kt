/*
 * Builds a drawer menu row from an inflated layout with an icon and a label. Its name and icon
 * come from XML attributes read through AttrArrays.toolbarAttrs at construction, and setClicked
 * switches the row between selected and normal colours. The binding is built from the root, icon
 * and label views, and the methods reach those views by casting binding members back to their view
 * types.
 */
package eu.garlatra.picker.view.customVews

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.di.factory.AttrArrays
import com.google.firebase.messaging.q_2
import eu.garlatra.picker.R
import views.ViewBinder

class CustomDrawerItem(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet, 0) {
    val viewBinding : q_2

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_drawer_item, this, false)

        this.addView(view)

        val rootView: LinearLayout = view as LinearLayout
        val iconView: ImageView =
            ViewBinder.findChildViewById(view, R.id.id_drawer_icon) ?:
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.id_drawer_icon)))
        val labelView: TextView =
            ViewBinder.findChildViewById(view, R.id.drawer_item) ?:
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.drawer_item)))
        viewBinding = q_2(rootView, rootView, iconView, labelView, 2)

        // Index 1 is read as the name and index 0 as the icon; the TypedArray is recycled in
        // finally even if reading or applying them throws.
        val a = context.obtainStyledAttributes(attributeSet, AttrArrays.toolbarAttrs)
        try {
            val name = a.getString(1)
            val imageDrawable = a.getDrawable(0)
            setName(name)
            setImageResource(imageDrawable)

        } finally {
            a.recycle()
        }
    }

    private fun setName(name: String?) {
        (viewBinding.f as TextView).text = name
    }

    /**
     * Selected uses the orange background with the selected text colour on both the text and the
     * icon tint; unselected goes back to a white background with black.
     */
    fun setClicked(selected: Boolean) {
        if (selected) {
            (viewBinding.d as LinearLayout).setBackgroundColor(this.context.getColor(R.color.app_orange))
            (viewBinding.f as TextView?)?.setTextColor(this.context.getColor(R.color.selected_item_text))
            (viewBinding.e as ImageView?)?.setColorFilter(this.context.getColor(R.color.selected_item_text))
        } else {
            (viewBinding.d as LinearLayout).setBackgroundColor(this.context.getColor(R.color.white))
            (viewBinding.f as TextView?)?.setTextColor(this.context.getColor(R.color.black))
            (viewBinding.e as ImageView?)?.setColorFilter(this.context.getColor(R.color.black))
        }
    }

    fun setImageResource(imageDrawable: Drawable?) {
        // A missing drawable makes the icon INVISIBLE rather than GONE, so it still takes up its
        // space in the row.
        if (imageDrawable == null) {
            (viewBinding.e as ImageView).visibility = INVISIBLE

        } else {
            (viewBinding.e as ImageView).setImageDrawable(imageDrawable)
        }
    }
}
