package androidx.recyclerview.widget

import android.view.View

/**
 * The app's view-bounds check (moved here by the shrinker) over layout manager [b]: kind [a] 0
 * measures horizontally, 1 vertically. d() and c() are the parent's start and end inside its
 * padding, b(view) and a(view) a child's decorated start and end including margins.
 */
class I_2(@JvmField val a: Int, @JvmField val b: Any) {
    private val manager: RecyclerView.LayoutManager get() = b as RecyclerView.LayoutManager

    fun d(): Int = if (a == 0) manager.paddingLeft else manager.paddingTop

    fun c(): Int = if (a == 0) manager.width - manager.paddingRight else manager.height - manager.paddingBottom

    fun b(view: View?): Int {
        val params = view!!.layoutParams as RecyclerView.LayoutParams
        return if (a == 0) manager.getDecoratedLeft(view) - params.leftMargin
        else manager.getDecoratedTop(view) - params.topMargin
    }

    fun a(view: View?): Int {
        val params = view!!.layoutParams as RecyclerView.LayoutParams
        return if (a == 0) manager.getDecoratedRight(view) + params.rightMargin
        else manager.getDecoratedBottom(view) + params.bottomMargin
    }
}
