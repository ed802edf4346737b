package app.account

import app.base.BaseActivity
import app.profile.ProfileViewModel

/** The account screen's presenter: the activity it drives and the view model doing the requests. */
class AccountPresenter(private val view: BaseActivity, private val interactor: ProfileViewModel) {
    fun getView(): BaseActivity = view

    fun getInteractor(): ProfileViewModel = interactor
}
