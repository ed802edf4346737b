package loader

import java.lang.reflect.Constructor

/**
 * Finds the constructor of an optional extension class (kind 12: the FLAC extension extractor).
 * findConstructor() throws ClassNotFoundException when the extension is not in the app.
 */
class ExtensionLoader(private val kind: Int) {
    @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
    fun findConstructor(): Constructor<*>? =
        Class.forName("androidx.media3.decoder.flac.FlacExtractor").getConstructor(Integer.TYPE)
}
