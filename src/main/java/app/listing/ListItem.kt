package app.listing

/** An item of a bound list: its kind and the extras it was built with (extras["tag_item"] is its JSON). */
class ListItem(@JvmField val kind: Int, @JvmField val extras: Map<String, Any?>) {
    /** A carousel item: only its extras. */
    constructor(extras: Map<String, Any?>) : this(0, extras)
}
