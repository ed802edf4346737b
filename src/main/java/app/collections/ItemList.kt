package app.collections

/** A plain list of items, empty when made. */
class ItemList : ArrayList<Any?>()
