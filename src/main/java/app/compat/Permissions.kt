package app.compat

import android.content.Context
import androidx.core.content.ContextCompat

/** Runtime permission checks: check gives PackageManager.PERMISSION_GRANTED (0) when granted. */
object Permissions {
    @JvmStatic
    fun check(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
