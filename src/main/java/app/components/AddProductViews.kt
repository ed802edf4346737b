package app.components

import bindings.ActivityBinding
import eu.garlatra.picker.view.customVews.CustomToolbar

/** The add-product screen's toolbar (its binding's second slot, as AddProductActivity builds it). */
val ActivityBinding.toolbar: CustomToolbar? get() = secondView as CustomToolbar?
