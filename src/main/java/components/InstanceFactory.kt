package components

/** Creates a component's instance from the components it can look up. */
interface InstanceFactory {
    fun create(urn: ComponentLookup): Any?
}
