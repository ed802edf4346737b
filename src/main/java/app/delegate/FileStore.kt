package app.delegate

import app.lottie.NetworkCacheProvider
import java.io.File
import java.io.InputStream

/** Files the app keeps for a [source]: the network cache of downloaded animations. */
class FileStore(@JvmField val source: Any?) {

    /** The cache directory, created when missing. */
    fun cacheDir(): File {
        val dir = File((source as NetworkCacheProvider).context.cacheDir, "lottie_network_cache")
        if (dir.isFile) {
            dir.delete()
        }
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    /** Writes [stream] to the temporary cache file of [url], closing the stream. */
    fun writeTempCacheFile(url: String, stream: InputStream, cacheType: CacheFileType): File {
        val file = File(cacheDir(), buildCacheFileName(url, cacheType, true))
        stream.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }

    companion object {
        @JvmStatic
        fun buildCacheFileName(url: String, cacheType: CacheFileType, temp: Boolean): String =
            TaskHolder.buildCacheFileName(url, cacheType, temp)
    }
}
