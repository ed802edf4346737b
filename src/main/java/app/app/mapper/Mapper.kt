/*
 * Lets mapper code in app.app refer to mapping.Mapper by its short name.
 */
package app.app.mapper

typealias Mapper = mapping.Mapper
