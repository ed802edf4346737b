package app.loader

/** A model loader of the image loader: tells whether it handles a model. */
interface Loader {
    fun handles(model: Any): Boolean
}
