package app.bindings

/** The merged binding class, see bindings.OrderProductDetailsBinding. */
typealias OrderProductDetailsBinding = bindings.OrderProductDetailsBinding
