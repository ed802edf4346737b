/*
 * Lets code in app.core.action use actions.DeferredAction without importing its package.
 */
package app.core.action

typealias DeferredAction = actions.DeferredAction
