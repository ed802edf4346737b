package bindings

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** CustomInfoView's binding (layout layout_info_view): its icon, background, description and title. */
class LazyViewModel(
    val root: LinearLayout,
    val icon: ImageView,
    val background: View,
    val desc: TextView,
    val title: TextView,
    val kind: Int
)
