package androidx.lifecycle

/** The lifecycle owner type under its shrunk name; its class loader finds the lifecycle classes. */
typealias C_2 = LifecycleOwner
