package activity

/** The merged small-layout binding, see bindings.ActivityBinding. */
typealias ActivityBinding = bindings.ActivityBinding
