package androidx.recyclerview.widget

/**
 * The state of a list's fast scroller (moved here by the shrinker): the list [s], its height [r]
 * and width [q], the shortest side [a] that still gets a scrollbar, whether each scrollbar is
 * needed ([t] vertical, [u] horizontal), the vertical thumb's centre [l] and height [k], the
 * horizontal thumb's centre [o] and width [n], and its state [v] (0 hidden, 1 visible).
 */
class l(@JvmField val s: RecyclerView, @JvmField val a: Int) {
    @JvmField var r = 0
    @JvmField var q = 0
    @JvmField var t = false
    @JvmField var u = false
    @JvmField var l = 0
    @JvmField var k = 0
    @JvmField var o = 0
    @JvmField var n = 0
    @JvmField var v = 0

    /** Sets the state and redraws the list, so the scrollbars show or hide. */
    fun d(state: Int) {
        v = state
        s.invalidate()
    }
}
