/*
 * Exposes json.JsonParser under app.json; both names denote one type.
 */
package app.json

typealias JsonParser = json.JsonParser
