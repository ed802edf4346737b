/*
 * Inflates the customer number layout into this LinearLayout and wraps its root and two TextViews
 * in an ActivityBinding that callers reach through viewBinding; the view adds no behaviour of its
 * own.
 */
package eu.garlatra.picker.view.customVews

import bindings.ActivityBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import eu.garlatra.picker.R
import views.ViewBinder

class CustomAlphaNumber(context: Context, attributeSet: AttributeSet): LinearLayout(context, attributeSet) {
    val viewBinding : ActivityBinding

    init {
        // The layout is inflated without attaching, then added as the only child, so the cast
        // below sees the layout's own root; a root that is not a LinearLayout throws
        // ClassCastException.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_customer_number, this, false)

        this.addView(view)

        val rootView: LinearLayout = view as LinearLayout
        val numberId: TextView =
            ViewBinder.findChildViewById(view, R.id.id_text_customer_number) ?:
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.id_text_customer_number)))
        val numberType: TextView =
            ViewBinder.findChildViewById(view, R.id.text_number_type) ?:
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.text_number_type)))
        viewBinding = ActivityBinding(rootView, numberId, numberType, 15)
    }
}
