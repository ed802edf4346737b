/*
 * Click listener for one star of a rating that sets the rate to starIndex + 1. For example, 0
 * gives 1 and 3 gives 4, and any other index, including a negative one, gives 5.
 */
package app.click

import android.view.View
import eu.garlatra.picker.view.customVews.CustomStarsRate

class StarsClickListener(val starsRate: CustomStarsRate , val starIndex: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (starIndex) {
            0 -> {
                starsRate.setRate(1)
            }
            1 -> {
                starsRate.setRate(2)
            }
            2 -> {
                starsRate.setRate(3)
            }
            3 -> {
                starsRate.setRate(4)
            }
            else -> {
                starsRate.setRate(5)
            }
        }
    }
}
