/*
 * Holds a section row's title view and the LinearLayout holding its fields, both found by id once
 * when the holder is created.
 */
package app.orders2

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import eu.garlatra.picker.R

class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
	val title: TextView
	val container: LinearLayout

	init {
		title = view.findViewById(R.id.section_title)
		container = view.findViewById(R.id.fields_container)
	}
}
