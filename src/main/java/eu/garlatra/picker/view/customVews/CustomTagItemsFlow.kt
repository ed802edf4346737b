/*
 * A wrapping row of tappable tags. Construction inflates a FlowLayout and keeps it in binding.
 * setTags clears that layout and inflates one item per tag. In MULTISELECT mode it highlights tags
 * in checkedTags; in other modes it highlights the tag equal to selectedTag. Selection state is
 * read only inside setTags, so changes to selectMode, selectedTag or checkedTags show after the
 * next setTags call.
 */
package eu.garlatra.picker.view.customVews

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.click.MultiActionClickListener
import app.click.OnTagChangeListener
import app.click.TagSelectMode
import com.nex3z.flowlayout.FlowLayout
import app.core.TagItemsFlowBinding
import eu.garlatra.picker.R
import app.ui.support.ViewUtils

class CustomTagItemsFlow(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val tags = ArrayList<String>()
    var selectedTag = ""
    private val binding: TagItemsFlowBinding

    @JvmField
    var selectMode: TagSelectMode = TagSelectMode.SINGLE_SELECT
    @JvmField
    var onTagChangeListener: OnTagChangeListener? = null
    /**
     * Read only in MULTISELECT mode. A tag is highlighted when it is equal to an entry here.
     */
    val checkedTags = ArrayList<String>()

    companion object {
        const val NONE = 0
    }

    fun setOnTagChangeListener(pOnTagChangeListener: OnTagChangeListener) {
        onTagChangeListener = pOnTagChangeListener
    }

    fun setSelectMode(tagMode: TagSelectMode) {
        selectMode = tagMode
    }

    fun setTags(pTags: ArrayList<String>) {
        // The tags are copied into a private list, but each click listener below receives the
        // caller's pTags list itself.
        tags.clear()
        tags.addAll(pTags)
        (binding.first as FlowLayout).removeAllViews()
        val inflater = LayoutInflater.from(context)

        for (tag in tags) {
            // Inflated without a parent, then added to the FlowLayout further down.
            val tagItemBinding = inflater.inflate(R.layout.custom_tag_item, null, false)
            val tagItem = tagItemBinding.findViewById<TextView>(R.id.tv_tag_item)

            tagItem.text = tag

            // Example: in MULTISELECT with checkedTags ["A"] and tags ["A", "B"], only A gets the
            // selected background and white text. Unselected items keep the layout's defaults.
            if (selectMode == TagSelectMode.MULTISELECT) {
                if (checkedTags.contains(tag)) {
                    tagItem.setBackgroundResource(R.drawable.background_tag_item_selected)
                    tagItem.setTextColor(Color.WHITE)
                }
            } else {
                if (tag == selectedTag) {
                    tagItem.setBackgroundResource(R.drawable.background_tag_item_selected)
                    tagItem.setTextColor(Color.WHITE)
                }
            }

            (binding.first as FlowLayout).addView(tagItemBinding)
            // Each listener gets this view, its own tag and the full list; 0 is passed as given.
            tagItem.setOnClickListener(MultiActionClickListener(this, tag, pTags, 0))
            ViewUtils.applyStyle(tagItem)
        }
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.custom_tag_items_flow, this, false)
        addView(view)
        // Guards the inflated root before it is cast and stored.
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The layout's root must be a FlowLayout, or this cast throws. setTags later reaches it as
        // binding.first.
        val layout = view as FlowLayout
        binding = TagItemsFlowBinding(layout, 6, layout)
    }
}
