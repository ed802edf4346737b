package stats

/** A gate a callback can be built with; the callback does not use it. */
class Gate
