/*
 * Shows a customer ratings summary: a subtitle, five labels and five bars, one per star rating
 * from 1 to 5. Construction inflates the layout and gathers its views into a HomeViewBinding.
 * setLastRatedOrderText writes the subtitle, and setRatings resizes the bars. Bar size is set
 * through LinearLayout weights, which setLayoutWeight applies by replacing each bar's layout
 * params.
 */
package eu.garlatra.picker.view.customVews

import app.ui.layouts.HomeViewBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import eu.garlatra.domain.models.dashboard.DashboardCustomerRating
import eu.garlatra.picker.R
import views.ViewBinder

class CustomCustomerRatingsView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {
    val viewBinding : HomeViewBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_customer_ratings, this, false)

        this.addView(view)

        // Every lookup here throws NullPointerException naming the missing ID, so construction
        // fails if the layout lacks any of these views.
        val subtitle: TextView =
            ViewBinder.findChildViewById(view, R.id.id_subtitle_text) ?:
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.id_subtitle_text)))
        val text1: TextView =
            ViewBinder.findChildViewById(view, R.id.id_text_label_1) ?:
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.id_text_label_1)))
        val text2: TextView =
            ViewBinder.findChildViewById(view, R.id.id_text_label_2) ?:
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.id_text_label_2)))
        val text3: TextView =
            ViewBinder.findChildViewById(view, R.id.id_text_label_3) ?:
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.id_text_label_3)))
        val text4: TextView =
            ViewBinder.findChildViewById(view, R.id.id_text_label_4) ?:
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.id_text_label_4)))
        val text5: TextView =
            ViewBinder.findChildViewById(view, R.id.id_text_label_5) ?:
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.id_text_label_5)))
        val rating1: View =
            ViewBinder.findChildViewById(view, R.id.id_view_rating_1) ?:
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.id_view_rating_1)))
        val rating2: View =
            ViewBinder.findChildViewById(view, R.id.id_view_rating_2) ?:
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.id_view_rating_2)))
        val rating3: View =
            ViewBinder.findChildViewById(view, R.id.id_view_rating_3) ?:
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.id_view_rating_3)))
        val rating4: View =
            ViewBinder.findChildViewById(view, R.id.id_view_rating_4) ?:
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.id_view_rating_4)))
        val rating5: View =
            ViewBinder.findChildViewById(view, R.id.id_view_rating_5) ?:
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.id_view_rating_5)))

        val rootView: LinearLayout = view as LinearLayout

        viewBinding = HomeViewBinding(rootView, subtitle, text1, text2, text3, text4, text5, rating1, rating2, rating3, rating4, rating5)
    }

    /**
     * A null argument is passed straight to the TextView, which then shows no subtitle.
     */
    fun setLastRatedOrderText(lastRatedOrderText: String?) {
        viewBinding.subtitleView.text = lastRatedOrderText
    }

    /**
     * Sets each star's bar to its share of all ratings, capped by [clampWeight]; a star without
     * ratings gets an empty bar.
     */
    fun setRatings(ratings: List<DashboardCustomerRating>?) {
        // The total counts entries with any rate value, so entries outside 1 to 5 shrink every
        // bar's share without getting a bar of their own; a null list gives 0.
        val total = ratings?.sumOf { it.count } ?: 0
        // Bar position maps to the rate: index 0 is rate 1 and index 4 is rate 5.
        val bars = listOf(R.id.id_view_rating_1, R.id.id_view_rating_2, R.id.id_view_rating_3, R.id.id_view_rating_4, R.id.id_view_rating_5)
        for ((index, id) in bars.withIndex()) {
            // Entries sharing a rate are summed. Example: rate 5 with count 9 and rate 4 with
            // count 1 give a total of 10, so bar 5 gets 0.9, clamped to 0.85, bar 4 gets 0.1 and
            // the others get 0.
            val count = ratings?.filter { it.rate == index + 1 }?.sumOf { it.count } ?: 0
            // The zero check avoids dividing by zero when there are no ratings; in that case every
            // bar gets weight 0.
            setLayoutWeight(findViewById(id), if (total == 0) 0F else clampWeight(count.toFloat() / total))
        }
    }

    /**
     * A null view is ignored; otherwise width and height are kept and only the weight changes in
     * the new LinearLayout params.
     */
    private fun setLayoutWeight(view: View?, weight: Float) {
        if (view != null) {
            view.layoutParams =
                LayoutParams(view.layoutParams.width, view.layoutParams.height, weight)
        }
    }

    /**
     * Caps a share at 0.85: for example, 1.0 becomes 0.85 while 0.4 stays 0.4.
     */
    private fun clampWeight(weight: Float): Float {
        val maxValue = 0.85F
        return if (weight > 0.85) maxValue else weight
    }

}
