/*
 * Names Ktor's GMTDate, a GMT date and time split into fields, DateTimeFields here.
 */
package app.time

typealias DateTimeFields = io.ktor.util.date.GMTDate
