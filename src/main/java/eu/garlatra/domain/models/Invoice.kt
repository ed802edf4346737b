package eu.garlatra.domain.models

import java.io.Serializable

/**
 * status and statusText are mutable, so equals and hashCode change after updates.
 */
data class Invoice(
	val id: Int,
	val name: String,
	var status: Int,
	var statusText: String?,
	/** The address of the invoice's PDF, if known. */
	val link: String? = null
) : Serializable
