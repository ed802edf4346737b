package S1

import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A data store kept in one file (moved here by the shrinker): [f] holds its state; [i] holds the
 * paths of the files in use, guarded by [j], so two stores never share a file.
 */
class E_2(private val produceFile: () -> File) {
    @JvmField
    val f = MutableStateFlow<Any?>(null)

    private val file by lazy {
        val file = produceFile()
        synchronized(j) {
            check(i.add(file.absolutePath)) { "There are multiple DataStores active for the same file: $file" }
        }
        file
    }

    /** The file of the store. */
    fun c(): File = file

    companion object {
        @JvmField
        val i = LinkedHashSet<String>()

        @JvmField
        val j = Any()
    }
}
