package D7

/** The app's own class (shrunk name): the configuration of a transport stream extractor. */
class c_2
