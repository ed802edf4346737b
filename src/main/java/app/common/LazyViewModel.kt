package app.common

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * One holder in two roles, chosen by the constructor: a view binding of a root and four child
 * views (kind names the layout, 7 is the quantity step of the product details screen), or a view
 * model created on first read of [value].
 */
class LazyViewModel : ViewBinding, Lazy<Any?> {
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val kind: Int
    private val viewModel: Lazy<*>?

    /** The binding role: [root] is the layout, the four views follow it. */
    constructor(root: View, first: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) {
        this.second = root
        this.first = first
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.kind = kind
        this.viewModel = null
    }

    /** The view model role. */
    constructor(viewModel: Lazy<*>) {
        this.first = null
        this.second = null
        this.third = null
        this.fourth = null
        this.fifth = null
        this.kind = 0
        this.viewModel = viewModel
    }

    override fun getRoot(): View = second as View

    override val value: Any?
        get() = viewModel!!.value

    override fun isInitialized(): Boolean = viewModel?.isInitialized() ?: false
}
