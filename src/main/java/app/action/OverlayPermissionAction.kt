package app.action

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import app.base.BaseActivity

/**
 * Merged button action of a permission sheet, switched on kind.
 * Kind 9: opens the system screen that grants drawing over other apps; the result returns to the launcher.
 */
class OverlayPermissionAction(val target: Any?, val kind: Int, val extra: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            9 -> {
                val activity = target as BaseActivity
                @Suppress("UNCHECKED_CAST")
                (extra as ActivityResultLauncher<Intent>).launch(
                    Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
                )
            }
        }
    }
}
