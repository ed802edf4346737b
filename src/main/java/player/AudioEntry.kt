package player

/** The audio attributes of playback. */
class AudioEntry
