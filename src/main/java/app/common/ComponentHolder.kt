package app.common

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import app.base.BaseActivity

/**
 * Merged button action of a permission sheet, switched on kind.
 * Kind 9: opens the app's system settings, where the denied camera permission can be granted. Without a
 * launcher (a caller that gives none) the button only closes the sheet.
 */
class ComponentHolder(val target: Any?, val kind: Int, val extra: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            9 -> {
                val activity = target as BaseActivity
                @Suppress("UNCHECKED_CAST")
                (extra as ActivityResultLauncher<Intent>?)?.launch(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
                )
            }
        }
    }
}
