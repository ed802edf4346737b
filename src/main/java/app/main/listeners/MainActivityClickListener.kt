package app.main.listeners

import android.view.View
import androidx.core.view.GravityCompat
import account.AccountFragment
import app.dashboard.PerformanceDashboardFragment
import app.profile.ProfileFragment
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.main.MainActivity
import fragment.BaseActivityFragment
import messages.MessageListState
import notifications.NotificationsFragment

/** The home screen's clicks: kind 0 opens the drawer, kind 1 is a drawer item. */
class MainActivityClickListener(@JvmField val activity: MainActivity, @JvmField val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        val binding = activity.binding ?: return
        when (kind) {
            0 -> binding.titleView.openDrawer(GravityCompat.START)
            else -> {
                binding.titleView.closeDrawer(GravityCompat.START)
                when (view) {
                    binding.drawerItemOne -> activity.showOrdersFragment()
                    binding.drawerItemTwo -> showPage(2, activity.profileFragment ?: AccountFragment().also { activity.profileFragment = it })
                    binding.drawerItemThree -> showPage(3, activity.bankingFragment ?: MessageListState().also { activity.bankingFragment = it })
                    binding.secondButton -> showPage(4, activity.supportFragment ?: ProfileFragment().also { activity.supportFragment = it })
                    binding.firstButton -> showPage(5, activity.notificationsFragment ?: NotificationsFragment().also { activity.notificationsFragment = it })
                    binding.timelineView -> showPage(6, activity.settingsFragment ?: PerformanceDashboardFragment().also { activity.settingsFragment = it })
                    binding.infoView -> activity.showHistoryFragment()
                    binding.toolbar -> activity.logout()
                }
            }
        }
    }

    /**
     * Shows [fragment] as drawer page [tag] in place of the page shown; the page already shown is
     * not replaced again. The orders page it displaces stays on the back stack, so that
     * showOrdersFragment can add it again (adding it while it is still added would throw).
     */
    fun showPage(tag: Int, fragment: BaseActivityFragment) {
        if (activity.currentFragmentId != tag) {
            activity.selectDrawerItem(tag)
            val name = fragment.javaClass.canonicalName
            activity.fragmentManager = activity.supportFragmentManager
            activity.currentFragment = fragment
            activity.supportFragmentManager.beginTransaction().replace(R.id.frame, fragment, name)
                .addToBackStack(name).commitAllowingStateLoss()
        }
        activity.currentFragmentId = tag
    }
}
