/*
 * Pages through a caller-supplied list of ready-made views, using each view itself as its page
 * key, and saves no page state.
 */
package app.orders2

import android.os.Parcelable
import android.view.View
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class ImagePagerAdapter : PagerAdapter() {

    /**
     * Must be set before the pager first asks for the count; getCount and instantiateItem throw on
     * null.
     */
    var images: ArrayList<View>? = null

    override fun destroyItem(collection: View, position: Int, item: Any) {
        (collection as ViewPager).removeView(item as View)
    }

    override fun finishUpdate(container: View) {
    }

    override fun getCount(): Int {
        return images!!.size
    }

    override fun instantiateItem(container: View, position: Int): Any {
        val view = images!![position]
        val collection = container as ViewPager
        // Inserts at index 0; the pager matches pages through isViewFromObject, not by child
        // order.
        collection.addView(view, 0)
        return view
    }

    override fun isViewFromObject(view: View, item: Any): Boolean {
        return view == item
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
    }

    override fun saveState(): Parcelable? {
        return null
    }

    override fun startUpdate(container: View) {
    }
}
