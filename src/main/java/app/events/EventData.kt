package app.events

/** An event passed to a handler's onEvent. */
class EventData
