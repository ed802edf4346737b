package details

/** The merged binding class, see bindings.OrderProductDetailsBinding. */
typealias OrderProductDetailsBinding = bindings.OrderProductDetailsBinding
