package app.loader

/** A loader of the given kind that handles what its [delegate] handles. */
class DelegatingLoader(@JvmField val kind: Int, private val delegate: LoaderDelegate) : Loader {
    override fun handles(model: Any): Boolean = delegate.handles(model)
}
