package androidx.recyclerview.widget

/** The app's layout manager base (moved here by the shrinker): u(i) is the child at index i. */
abstract class K_2 : RecyclerView.LayoutManager() {
    fun u(index: Int): android.view.View? = getChildAt(index)
}
