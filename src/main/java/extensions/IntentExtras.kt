package extensions

import android.content.Intent

/** The list stored under [key] (put as a Serializable ArrayList), or an empty list when there is none. */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Intent.getSerializableArrayList(key: String): ArrayList<T> =
    getSerializableExtra(key) as ArrayList<T>? ?: ArrayList()

/** The name the receipt screen reads its receipt list by. */
fun <T> Intent.getParcelableArrayListExtraCompat(key: String): ArrayList<T> = getSerializableArrayList(key)
