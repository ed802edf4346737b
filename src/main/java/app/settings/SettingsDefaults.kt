package app.settings

/** The default values of the measurement settings. */
class SettingsDefaults
