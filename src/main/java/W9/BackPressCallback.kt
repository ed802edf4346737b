/*
 * Names app.backpress.BackPressCallback in W9; it is only a name, not a type.
 */
package W9

typealias BackPressCallback = app.backpress.BackPressCallback
