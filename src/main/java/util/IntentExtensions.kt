package util

import android.content.Intent
import java.io.Serializable

/** The list stored in this intent under [key], or null when there is none. */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T : Serializable> Intent.readList(key: String): ArrayList<T>? =
    getSerializableExtra(key) as? ArrayList<T>
