package settings

/** Gives the crash-report [Settings] in force; handed to the crash handling that needs them. */
interface SettingsProvider
