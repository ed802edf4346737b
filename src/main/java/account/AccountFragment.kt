package account

/** The home drawer's settings page (drawer tag 2). */
typealias AccountFragment = app.settings.ProfileSettingsFragment
