package filter

import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment

/** A screen with a product filter popup; a chosen option goes to onSelection. */
class ProductFilterFragment : Fragment() {
    lateinit var popup: PopupWindow
    var onSelection: ((Any?) -> Unit)? = null

    /** The player the popup's settings apply to (a ModuleConnection). */
    var moduleHandle: Any? = null

    /** The popup's main list, and its sort and filter lists (each a RecyclerView adapter). */
    var menuOption: Any? = null
    var sortOption: Any? = null
    var filterOption: Any? = null

    /** The view the popup opens under. */
    var anchorView: View? = null

    /** The popup, under the name the click handlers use. */
    val mBottomDialog1: PopupWindow
        get() = popup

    /** The main list's rows: trackFiltered holds the text under each row's title. */
    val mSectionAdapter = SectionAdapter()

    class SectionAdapter {
        @JvmField
        val trackFiltered = arrayOfNulls<String>(2)
    }

    /** Shows [option]'s list in the popup, opened under [anchor]. */
    fun selectOption(option: Any?, anchor: View?) {
        popup.dismiss()
        (popup.contentView as? RecyclerView)?.adapter = option as RecyclerView.Adapter<*>?
        if (anchor != null) popup.showAsDropDown(anchor)
    }

    companion object {
        /** The menu button's click: the popup opens with its main list. */
        @JvmStatic
        fun onMenuButtonClick(fragment: ProductFilterFragment) {
            fragment.selectOption(fragment.menuOption, fragment.anchorView)
        }

        @JvmStatic
        fun applySelection(fragment: ProductFilterFragment, option: Any?) {
            fragment.onSelection?.invoke(option)
        }
    }
}
