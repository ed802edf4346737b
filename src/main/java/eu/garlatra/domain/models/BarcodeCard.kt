/*
 * A serializable barcode card whose status is its only mutable field.
 */
package eu.garlatra.domain.models

import java.io.Serializable

class BarcodeCard(val id: Int?, val barcode: String, var status: Int, val type: Int): Serializable
