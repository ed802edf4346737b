/*
 * Click listener that maps a tab position to selectTab. Index 0 selects 1, index 1 selects 2, and
 * any other index selects 3.
 */
package app.click

import android.view.View
import eu.garlatra.picker.view.customVews.CustomOrderTopTabs

class OrderTabClickListener(val tabs: CustomOrderTopTabs , val tabIndex: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (tabIndex) {
            0 -> {
                tabs.selectTab(1)
            }
            1 -> {
                tabs.selectTab(2)
            }
            else -> {
                tabs.selectTab(3)
            }
        }
    }
}
