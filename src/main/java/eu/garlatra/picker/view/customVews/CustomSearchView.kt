/*
 * A search box made of an action view and a text field. Construction inflates the layout and fails
 * on either missing child. It then attaches a click listener, an editor-action listener and a text
 * watcher, each handed this view. Listeners can reach onSearchListener through this view, and it
 * stays null until setOnSearchListener assigns it.
 */
package eu.garlatra.picker.view.customVews

import activity.ActivityBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.click.FieldTextWatcher
import app.click.MultiClickListener
import app.click.OnSearchListener
import app.click.SearchEditorActionListener
import eu.garlatra.picker.R
import views.ViewBinder

class CustomSearchView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    companion object {
        const val NONE = 0
    }

    @JvmField
    var onSearchListener: OnSearchListener? = null

    val binding: ActivityBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.custom_search_view, this, false)
        addView(view)
        // Every child view of the layout is required; the first missing one is reported by name
        fun missingView(id: Int) = NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        val actionView = ViewBinder.findChildViewById(view, 2131361922) as TextView? ?: throw missingView(2131361922)
        val searchText = ViewBinder.findChildViewById(view, 2131362445) as EditText? ?: throw missingView(2131362445)
        // binding.second is the search text field; the editor-action listener and text watcher
        // below are attached through it.
        binding = ActivityBinding(view as LinearLayout, actionView, searchText, 17)

        // The click, keyboard action and text changes each get their own listener; 2 and 1 are
        // passed as given.
        actionView.setOnClickListener(MultiClickListener(this, context, 2))
        (binding.second as EditText).setOnEditorActionListener(SearchEditorActionListener(context, this))
        (binding.second as EditText).addTextChangedListener(FieldTextWatcher(1, this))
    }

    fun setOnSearchListener(pOnSearchListener: OnSearchListener) {
        onSearchListener = pOnSearchListener
    }
}
