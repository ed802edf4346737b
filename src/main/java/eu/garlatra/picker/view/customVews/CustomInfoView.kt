/*
 * Shows an info box with an optional icon, title and description, whose content and colour scheme
 * come from XML attributes read through AttrArrays.colorAttrs. The constructor inflates the
 * layout, binds the views into a LazyViewModel and then applies the attributes. setInfoTitle lets
 * callers change the title afterwards.
 */
package eu.garlatra.picker.view.customVews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import bindings.LazyViewModel
import app.di.factory.AttrArrays
import eu.garlatra.picker.R
import views.ViewBinder

class CustomInfoView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {
    val viewBinding: LazyViewModel

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_info_view, this, false)
        this.addView(view)


        val icon: ImageView =
            ViewBinder.findChildViewById(view, R.id.id_program_details_info_icon) ?:
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.id_program_details_info_icon)))

        val rootView: LinearLayout = view as LinearLayout
        val desc: TextView =
            ViewBinder.findChildViewById(view, R.id.id_program_details_detail) ?:
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.id_program_details_detail)))
        val title: TextView =
            ViewBinder.findChildViewById(view, R.id.id_text_title) ?:
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.id_text_title)))

        viewBinding = LazyViewModel(rootView, icon, rootView, desc, title, 6)

        val a = context.obtainStyledAttributes(attributeSet, AttrArrays.colorAttrs)

        try {
            // Attribute indices: 3 is the style number with default 0, 2 controls showing the icon
            // with default true, 1 is the title and 0 is the description.
            val style = a.getInt(3, 0)
            val showIcon = a.getBoolean(2, true)
            val customTitle = a.getString(1)
            val customDesc = a.getString(0)

            if (!showIcon) {
                viewBinding.icon.visibility = View.GONE
            }

            // An empty or missing title hides the title view, while an empty description just
            // leaves the layout's own text.
            if (customTitle.isNullOrEmpty()) {
                viewBinding.title.visibility = View.GONE
            } else {
                setInfoTitle(customTitle)
            }

            if (!customDesc.isNullOrEmpty()) {
                setInfoDesc(customDesc)
            }

            // Style 1 picks the voucher drawables, 2 the card ones and 3 the referral ones; 0 or
            // any other number keeps these program defaults.
            var iconRes =  R.drawable.ic_program_white
            var bgRes = R.drawable.background_program_info
            when (style) {
                1 -> {
                    bgRes = R.drawable.message_box_vouchers
                    iconRes = R.drawable.ic_voucher_white
                }
                2 -> {
                    bgRes = R.drawable.background_card_info
                    iconRes = R.drawable.ic_card_white
                }
                3 -> {
                    bgRes = R.drawable.background_referral_info
                    iconRes = R.drawable.ic_referral_1
                }
            }
            viewBinding.icon.setImageResource(iconRes)
            viewBinding.background.background = context.getDrawable(bgRes)

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            a.recycle()

        }

    }

    private fun setInfoDesc(detailsText: String) {
        viewBinding.desc.text = detailsText
    }

    /**
     * Also makes the title visible, undoing the GONE applied when no title attribute was given.
     */
    fun setInfoTitle(titleText: String) {
        viewBinding.title.visibility = View.VISIBLE
        viewBinding.title.text = titleText
    }
}
