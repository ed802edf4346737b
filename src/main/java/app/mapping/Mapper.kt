/*
 * Re-exports mapping.Mapper under the app.mapping package name.
 */
package app.mapping

typealias Mapper = mapping.Mapper
