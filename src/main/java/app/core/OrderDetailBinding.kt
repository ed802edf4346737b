package app.core

import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Binding of the flagged-products tab (layout order_detail); kind names the layout (3). */
class OrderDetailBinding(
    val rootView: RelativeLayout,
    val callButton: Button,
    val chatButton: Button,
    val recycler: RecyclerView,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
