package layoutstate

/** The state of a lazy layout. */
interface LazyLayoutState
