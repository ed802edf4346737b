package app.settings

import fragment.BaseActivityFragment

/** The profile settings page, shown in the home screen's container. */
class ProfileSettingsFragment : BaseActivityFragment()
