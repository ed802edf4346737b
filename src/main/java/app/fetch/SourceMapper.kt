/*
 * Converts one input value into another form, with the conversion picked by kind: a byte array
 * becomes a ByteBuffer, a Uri becomes a local File, an HttpUrl becomes its string, a resource id
 * or a name-based android.resource Uri becomes an id-based android.resource Uri, and any other
 * kind parses a string into a Uri. A null result means the input has no mapping for that kind.
 */
package app.fetch

import B4.g_2

import Sb.n_2

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri

import java.io.File
import java.nio.ByteBuffer

import nc.h_2

import okhttp3.HttpUrl

import w4.m_2

class SourceMapper(
    private val kind: Int
) {

    fun invoke(data: Any, options: m_2): Any? {
        return when (kind) {
            // ByteBuffer.wrap shares the array rather than copying it, so later writes to the
            // array show through the buffer.
            0 -> ByteBuffer.wrap(data as ByteArray)
            1 -> {
                val uri = data as Uri
                var file: File? = null
                // Only absolute paths with a "file" scheme, or no scheme at all, map to a File
                if (!g_2.d(uri)) {
                    val scheme = uri.scheme
                    if (scheme == null || scheme == "file") {
                        val path = uri.path
                        if (h_2.Z0(path ?: "", '/') && n_2.H0(uri.pathSegments) as String? != null) {
                            if (uri.scheme == "file") {
                                val filePath = uri.path
                                if (filePath != null) {
                                    file = File(filePath)
                                }
                            } else {
                                // With no scheme, the whole Uri string is the path, so
                                // "/sdcard/a.jpg" becomes File("/sdcard/a.jpg").
                                file = File(uri.toString())
                            }
                        }
                    }
                }
                file
            }
            2 -> (data as HttpUrl).toString()
            3 -> {
                val context = options.a
                val resId = (data as Number).toInt()
                try {
                    // An unknown id either throws NotFoundException or yields null, and both
                    // return null, so only ids that resolve produce a Uri.
                    context.resources.getResourceEntryName(resId) ?: return null
                } catch (e: Resources.NotFoundException) {
                    return null
                }
                Uri.parse("android.resource://${context.packageName}/$resId")
            }
            4 -> {
                val uri = data as Uri
                if (uri.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) null
                else {
                    val authority = uri.authority
                    if (authority.isNullOrBlank()) null
                    else {
                        return if (uri.pathSegments.size != 2) null
                        else {
                            val context = options.a
                            val packageName = uri.authority.orEmpty()
                            val resources = context.packageManager.getResourcesForApplication(packageName)
                            val segments = uri.pathSegments
                            val type = segments[0]
                            val name = segments[1]
                            val id = resources.getIdentifier(name,type,packageName)
                            // getIdentifier returns 0 when nothing matches, and unlike the earlier
                            // rejections this throws IllegalStateException instead of returning
                            // null.
                            check(id != 0) { "Invalid android.resource URI: $uri" }
                            Uri.parse("android.resource://$packageName/$id")
                        }
                    }
                }
            }
            else -> Uri.parse(data as String)
        }
    }
}
