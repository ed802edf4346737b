package app.composition

import android.content.Context
import org.json.JSONObject
import java.io.InputStream
import java.util.zip.ZipInputStream

/** Parses animations downloaded from the network; the parsed value is the animation's JSON. */
object PathRelativeCubic {
    /** Parses one JSON animation from [stream], closing it; [cacheKey] names it in the cache. */
    @JvmStatic
    fun fromJsonStream(stream: InputStream, cacheKey: String?): Result = try {
        Result(JSONObject(stream.use { it.bufferedReader().readText() }), null)
    } catch (e: Exception) {
        Result(null, e)
    }

    /** Parses the first JSON entry of a zipped animation. */
    @JvmStatic
    fun fromZipStream(context: Context, stream: ZipInputStream, cacheKey: String?): Result = try {
        stream.use { zip ->
            var entry = zip.nextEntry
            while (entry != null && !entry.name.endsWith(".json")) {
                entry = zip.nextEntry
            }
            if (entry == null) {
                Result(null, IllegalArgumentException("Unable to parse composition"))
            } else {
                Result(JSONObject(zip.bufferedReader().readText()), null)
            }
        }
    } catch (e: Exception) {
        Result(null, e)
    }
}
