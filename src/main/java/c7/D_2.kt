package c7

/** The app's own class (shrunk name): a default setting of an extractor factory. */
class D_2
