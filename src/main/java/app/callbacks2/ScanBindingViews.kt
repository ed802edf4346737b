package app.callbacks2

import bindings.ActivityBinding

/** The scan screen's action button: the first child of its binding (see BarcodeScanFragment.onCreateView). */
val ActivityBinding.actionButton: Any? get() = firstView
