package analytics

import app.permission.PermissionManager

/** Flags the result callbacks read. */
object AppFlags {
    /** A refused photo permission is asked again only while the camera permission is missing. */
    val photoRetryDisabled: Boolean get() = PermissionManager.cameraGranted
}
