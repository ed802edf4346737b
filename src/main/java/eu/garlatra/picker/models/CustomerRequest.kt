package eu.garlatra.picker.models

import items.ItemTyped
import types.ListItemType

/**
 * The customer's special request shown as a row of the product list: title is the customer's
 * name, details the request text, checked whether the picker has seen it.
 */
class CustomerRequest : ItemTyped {
    var title: String? = null
    var details: String? = null
    var orderId: Long? = null
    var checked: Boolean = false

    override fun getItemType(): Int = ListItemType.CustomerRequest.value
}
