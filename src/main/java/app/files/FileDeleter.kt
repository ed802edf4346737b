package app.files

import java.io.File

/** Deletes stale files of the app's caches. */
object FileDeleter {
    /** Deletes [file], and a directory with everything in it. */
    @JvmStatic
    fun delete(file: File) {
        file.deleteRecursively()
    }
}
