package lazylayout

/** Provides the items of a lazy layout. */
interface LazyLayoutItemsFactory
