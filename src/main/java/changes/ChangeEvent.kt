package changes

/** A change, passed to a ChangeHandler. */
class ChangeEvent
