package F2

/** The app's own class (shrunk name): a media container extractor. */
interface o_2
