package app.loader

/** Builds the loader of files in the app's assets. */
interface ModelLoaderFactory {
    fun createAssetTask(factory: MultiLoaderFactory): ModelLoader
}
