/*
 * Names app.backpress.ContextListener in W9; values pass between both names freely.
 */
package W9

typealias ContextListener = app.backpress.ContextListener
