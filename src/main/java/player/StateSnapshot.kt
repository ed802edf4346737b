package player

/** The playback parameters of a player. */
class StateSnapshot
