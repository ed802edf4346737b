package x1

import android.content.Context
import androidx.core.content.ContextCompat

/** Permission check (moved here by the shrinker): 0 (PERMISSION_GRANTED) when granted. */
object a_2 {
    @JvmStatic
    fun a(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
