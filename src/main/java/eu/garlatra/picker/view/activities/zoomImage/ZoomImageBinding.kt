package eu.garlatra.picker.view.activities.zoomImage

import bindings.ActivityBinding

// ZoomImageActivity's slots of the shared binding (kind 14).

/** The close button. */
val ActivityBinding.closeButton: Any? get() = firstView

/** The image pager. */
val ActivityBinding.viewPager: Any? get() = secondView
