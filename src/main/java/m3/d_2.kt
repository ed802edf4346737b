package m3

/** The app's own class (shrunk name): the extractor of the default container format. */
class d_2 : F2.o_2
