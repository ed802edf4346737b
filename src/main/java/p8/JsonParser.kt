/*
 * Gives json.JsonParser a name inside package p8.
 */
package p8

typealias JsonParser = json.JsonParser
