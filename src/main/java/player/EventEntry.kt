package player

/** The metadata of the playing media. */
class EventEntry
