package app.permission

/** The work a screen runs once the permission it asked for is granted (see requestCameraPermission). */
fun interface PendingPermissionAction {
    fun proceed()
}

typealias CameraPermissionHandler = PendingPermissionAction
