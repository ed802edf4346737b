package screen

import io.sentry.hints.i_2

/** The screens the home view model can send the picker to. */
enum class ScreenType {
    ORDERS,
    SCHEDULE,
    ACCOUNT,
    PROFILE,
    NOTIFICATIONS,
    DASHBOARD,
    HISTORY,
    SIGN_IN,
    NONE;

    companion object : i_2()
}
