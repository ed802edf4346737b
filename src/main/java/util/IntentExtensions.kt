package util

import android.content.Intent
import extensions.getSerializableArrayList
import java.io.Serializable

/** The list stored in this intent under [key], empty when there is none. */
fun <T : Serializable> Intent.readList(key: String): ArrayList<T>? = getSerializableArrayList(key)
