package app.main

import android.app.Activity

/** The main screen's presenter: [getView] is the activity it drives. */
class MainPresenter(private val view: Activity) {
    fun getView(): Activity = view
}
