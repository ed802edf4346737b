package extensions

import android.content.Intent

/** The list of ids stored under [key], or an empty list when there is none. */
@Suppress("UNCHECKED_CAST")
fun Intent.getSerializableArrayList(key: String): ArrayList<Long> =
    getSerializableExtra(key) as ArrayList<Long>? ?: ArrayList()
