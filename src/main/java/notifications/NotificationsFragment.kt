package notifications

import fragment.BaseActivityFragment

/** The home drawer's notifications page (drawer tag 5). */
class NotificationsFragment : BaseActivityFragment()
