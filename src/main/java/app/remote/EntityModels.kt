/*
 * Extension functions copy server-side entities into domain models by passing each field
 * positionally, with no conversion or checks, so a change to either class's constructor order must
 * be mirrored here.
 */
package app.remote

import eu.garlatra.data.entities.AmplitudeOrderDetailsEntity
import eu.garlatra.data.entities.InvoiceEditDetailEntity
import eu.garlatra.data.entities.InvoiceEntity
import eu.garlatra.data.entities.ResponseEntity
import eu.garlatra.domain.models.AmplitudeOrderDetails
import eu.garlatra.domain.models.Invoice
import eu.garlatra.domain.models.InvoiceEditDetail
import eu.garlatra.domain.models.Response

// Entities as the server sends them, in the app's models (the same fields).

fun ResponseEntity.toModel(): Response = Response(message, success, forceUpdate)

fun InvoiceEntity.toModel(): Invoice = Invoice(Id, Name, Status, StatusText, Link)

fun InvoiceEditDetailEntity.toModel(): InvoiceEditDetail = InvoiceEditDetail(Description, Amount)

/**
 * The ten arguments must follow the model's constructor order, or same-typed values would be
 * swapped without error.
 */
fun AmplitudeOrderDetailsEntity.toModel(): AmplitudeOrderDetails = AmplitudeOrderDetails(
    IsManual,
    SubPreferenceID,
    BagPreferenceID,
    StoreID,
    StoreName,
    CityID,
    CityName,
    Ordersize,
    OrderID,
    MergedOrdersCount
)
