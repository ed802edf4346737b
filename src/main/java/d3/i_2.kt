package d3

/** The app's own class (shrunk name): makes payload readers of a transport stream, for the given closed-caption formats. */
class i_2(@JvmField val closedCaptionFormats: c7.Z_2)
