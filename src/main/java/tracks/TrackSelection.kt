package tracks

/** The tracks chosen for playback. */
class TrackSelection
