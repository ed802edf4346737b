package notifications

/** The home drawer's support page (drawer tag 5). */
typealias NotificationsFragment = app.support.SupportFragment
