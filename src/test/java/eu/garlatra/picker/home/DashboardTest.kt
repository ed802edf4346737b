/*
 * Seeds the backend with ratings and delivered orders, then opens the performance dashboard from
 * the home screen. It checks the figures, the rating bar weights and a tag count, then uses the
 * period sheet to reload the page for the week. rate builds one feedback entry, and barWeight
 * reads one rating bar's layout weight inside customerRatingsView.
 */
package eu.garlatra.picker.home

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.PerformanceDashboardFragment
import backend.BackendState
import dates.DateController
import eu.garlatra.picker.AppRunner
import eu.garlatra.picker.BackendTest
import eu.garlatra.picker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset

/** The performance dashboard (drawer item 6): figures, rating bars and tags, and the period sheet. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest : BackendTest() {

    private fun rate(stars: Int, vararg issues: Int) = BackendState.Feedback().apply {
        Rate = stars
        IssueTypes = issues.toList()
    }

    /**
     * Each star bar's LinearLayout weight is its share of all ratings, as the assertions below
     * expect.
     */
    private fun barWeight(page: PerformanceDashboardFragment, id: Int): Float =
        (page.binding!!.customerRatingsView.findViewById<View>(id).layoutParams as LinearLayout.LayoutParams).weight

    @Test
    fun theDashboardShowsFiguresAndRatingBarsAndReloadsForTheChosenPeriod() {
        // Four ratings: three of 5 and one of 4, two of them carrying issue 1. The average is 19/4
        // = 4.75, shown as 4.8, and the bar weights are 3/4 = 0.75 and 1/4 = 0.25. The tag count
        // of 2 comes from the two entries with issue 1.
        backend.state().account.feedback.addAll(listOf(rate(5), rate(5), rate(5, 1), rate(4, 1)))
        val home = AppRunner.signInToHome(backend.email(), backend.password())
        val today = LocalDate.now(ZoneOffset.UTC)
        synchronized(backend.state()) {
            // One order delivered today, one three days ago: the first load is labelled and counted as today.
            for (day in listOf(0L, 3L)) backend.state().bundle.Orders.add(BackendState.Order().apply {
                OrderID = 7000 + day
                completedAt = today.minusDays(day).toString() + "T10:00:00Z"
            })
        }

        home.binding!!.timelineView.performClick()
        AppRunner.idle()
        val page = home.currentFragment as PerformanceDashboardFragment
        // The rate text is awaited first, so the other texts are read after the statistics have
        // loaded.
        assertTrue(AppRunner.waitFor { page.binding?.rateValueText?.text?.toString() == "4.8" })
        val texts = AppRunner.visibleTexts(home)
        assertTrue(texts.toString(), texts.containsAll(listOf("Average rating", "Today", "Store was busy (2)")))
        assertTrue(texts.any { it.startsWith("Orders delivered 1") })
        assertEquals(0.75F, barWeight(page, R.id.id_view_rating_5), 0.001F)
        assertEquals(0.25F, barWeight(page, R.id.id_view_rating_4), 0.001F)
        assertEquals(0F, barWeight(page, R.id.id_view_rating_1), 0.001F)

        // The ratings title hides and shows the tags.
        val tags = home.findViewById<View>(R.id.dashboard_rate_tags_layout)
        page.binding!!.ratingsTitleText.performClick()
        assertEquals(View.GONE, tags.visibility)
        page.binding!!.ratingsTitleText.performClick()
        assertEquals(View.VISIBLE, tags.visibility)

        // The period sheet lists the periods; choosing one reloads the page for it and closes the sheet.
        page.binding!!.periodLayout.performClick()
        AppRunner.idle()
        val sheet = page.bottomSheet as DateController
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.dashboard_dates_list)
        // Position 1 in the period list must relabel the page This week and request range=week.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Gives the sheet's click 100 ms of main-looper time to post its reload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        // Exactly one week request is expected, and the week's count must then cover both seeded
        // orders, today's and the one from three days ago.
        assertTrue(AppRunner.waitFor { backend.served("PickerStatistics?range=week") == 1 })
        assertTrue(AppRunner.waitFor { page.binding!!.periodText.text.toString() == "This week" })
        assertTrue(AppRunner.waitFor { AppRunner.visibleTexts(home).any { it.startsWith("Orders delivered 2") } })
        // Choosing a period must remove the sheet from its fragment manager.
        assertTrue(AppRunner.waitFor { !sheet.isAdded })
    }
}
