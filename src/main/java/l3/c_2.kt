package l3

/** The app's own class (shrunk name): an extractor of one container format. */
class c_2 : F2.o_2
