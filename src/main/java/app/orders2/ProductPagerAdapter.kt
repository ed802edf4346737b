/*
 * Serves a fixed list of fragments to a pager by position; a null FragmentManager throws at
 * construction.
 */
package app.orders2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.n0_2

class ProductPagerAdapter(
    fm: FragmentManager?,
    val fragments: ArrayList<Fragment>
) : n0_2(fm!!) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment = fragments[position]
}
