package observers

/** An observer that can be registered with, and removed from, an observer list. */
interface RegisteredObserver
