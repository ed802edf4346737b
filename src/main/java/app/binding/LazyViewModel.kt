package app.binding

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * View binding of a layout with a root and four child views; kind names the layout (8: the
 * shopping list tab of the order screen).
 */
class LazyViewModel(
    val rootView: View,
    val orderScreenButton: View,
    val orderScreenTitle: View,
    val verticalList: View,
    val horizontalList: View,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
