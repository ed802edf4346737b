package eu.garlatra.picker.view.activities.orders.addProduct

import bindings.ActivityBinding
import eu.garlatra.picker.view.customVews.CustomSearchView
import eu.garlatra.picker.view.customVews.CustomToolbar

// The add-product screen's views in its ActivityBinding: the search view, then the toolbar.

val ActivityBinding.searchView: CustomSearchView? get() = firstView as CustomSearchView?
val ActivityBinding.toolbar: CustomToolbar? get() = secondView as CustomToolbar?
