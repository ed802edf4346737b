/*
 * Shows a list of strings in a spinner, using the same row layout for the closed view and the
 * drop-down.
 */
package app.orders2

import eu.garlatra.picker.R

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.base.BaseActivity

class ProductSpinnerAdapter(context: BaseActivity, val items: ArrayList<String>) : ArrayAdapter<String>(
    context, R.layout.mailbox_swipe_item, items
) {
    val inflater: LayoutInflater = LayoutInflater.from(context)
    val layoutResId = R.layout.mailbox_swipe_item

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createRow(parent, position)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createRow(parent, position)
    }

    /**
     * Inflates a new row on every call and ignores convertView, so no row is reused; position must
     * be inside items.
     */
    fun createRow(parent: ViewGroup, position: Int): View {
        val view = inflater.inflate(layoutResId, parent, false)
        (view.findViewById<View>(R.id.mailbox_swipe_text) as TextView).text = items[position]
        return view
    }
}
