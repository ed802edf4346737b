package compat

/** checkSelfPermission(context, permission) */
typealias PermissionCompat = androidx.core.content.ContextCompat
