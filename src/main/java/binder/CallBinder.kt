/*
 * Refers to app.call.CallServiceBinder under the shorter name CallBinder in binder.
 */
package binder

typealias CallBinder = app.call.CallServiceBinder
