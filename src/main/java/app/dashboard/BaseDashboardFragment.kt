package app.dashboard

import app.base.BaseActivity
import app.ui2.HiltBaseFragment

/** Hilt base of the performance dashboard page. */
abstract class BaseDashboardFragment : HiltBaseFragment() {

    /** The activity whose loading indicator the page shows. */
    fun loadingHost(): BaseActivity = mActivity
}
