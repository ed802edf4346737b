package loader

/** Loads the maps renderer; held by MapRendererUtils.rendererLoader. */
class RendererLoader
