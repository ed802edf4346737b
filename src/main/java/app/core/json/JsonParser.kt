/*
 * Lets code in app.core.json use json.JsonParser without importing its package.
 */
package app.core.json

typealias JsonParser = json.JsonParser
