package account

import fragment.BaseActivityFragment

/** The home drawer's account page (drawer tag 2). */
class AccountFragment : BaseActivityFragment()
