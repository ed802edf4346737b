package app.time

/** The source of the current time. */
interface Clock
