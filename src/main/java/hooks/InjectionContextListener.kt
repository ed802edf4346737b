/*
 * Another name for app.backpress.ContextListener, usable wherever it is expected.
 */
package hooks

typealias InjectionContextListener = app.backpress.ContextListener
