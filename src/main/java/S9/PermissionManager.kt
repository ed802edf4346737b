/*
 * Names app.permission.PermissionManager in S9; values pass between both names freely.
 */
package S9

typealias PermissionManager = app.permission.PermissionManager
