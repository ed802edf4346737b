/*
 * Lets app.checks code use checks.Preconditions unqualified; both names denote one type.
 */
package app.checks

typealias Preconditions = checks.Preconditions
