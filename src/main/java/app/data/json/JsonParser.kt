/*
 * Lets code in app.data.json use json.JsonParser without importing its package.
 */
package app.data.json

typealias JsonParser = json.JsonParser
