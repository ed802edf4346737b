package C5

/** The binding shared by several small layouts (see bindings.ActivityBinding). */
typealias ActivityBinding = bindings.ActivityBinding
