package formats

/** The format of a media track. */
interface PathRelativeMove
