package app.orders.manualreason

import app.base.BaseActivity
import app.ui2.HiltBaseFragment

/** Hilt base of the manual-reason page. */
abstract class AmplitudeOrderDetailsContinuation : HiltBaseFragment() {

    /** The activity whose loading indicator the page shows. */
    fun loadingHost(): BaseActivity = mActivity
}
