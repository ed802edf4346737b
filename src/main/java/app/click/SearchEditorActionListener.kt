/*
 * Editor action listener for the search field. Only the search action is handled: it passes the
 * field's edit text to b_2.z and the typed text to the search listener.
 */
package app.click

import android.content.Context
import android.support.v4.media.session.b_2
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import eu.garlatra.picker.view.customVews.CustomSearchView

class SearchEditorActionListener(val context: Context , val searchView: CustomSearchView) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView? , actionId: Int , event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            b_2.z(context , searchView.binding?.editText as EditText?)

            searchView.onSearchListener?.onSearch(view!!.text.toString())
        }

        // Returning false leaves the action unconsumed, so default handling still runs.
        return false
    }
}
