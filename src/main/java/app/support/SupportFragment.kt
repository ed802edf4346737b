package app.support

import fragment.BaseActivityFragment

/** The support page, shown in the home screen's container. */
class SupportFragment : BaseActivityFragment()
