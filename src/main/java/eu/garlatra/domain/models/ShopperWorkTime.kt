/*
 * Plain class rather than a data class, so equality is by identity; start and end times are stored
 * as strings.
 */
package eu.garlatra.domain.models

class ShopperWorkTime(val startTime: String, val endTime: String)
