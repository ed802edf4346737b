package filter

import android.widget.PopupWindow
import androidx.fragment.app.Fragment

/** A screen with a product filter popup; a chosen option goes to onSelection. */
class ProductFilterFragment : Fragment() {
    lateinit var popup: PopupWindow
    var onSelection: ((Any?) -> Unit)? = null

    companion object {
        @JvmStatic
        fun applySelection(fragment: ProductFilterFragment, option: Any?) {
            fragment.onSelection?.invoke(option)
        }
    }
}
