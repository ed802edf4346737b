package app.measurement

/** What the measurement service keeps between runs. */
class PersistedState
