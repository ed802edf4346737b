package generatedcomponent

/** components.GeneratedComponentManager for owners whose component is typed Any. */
interface GeneratedComponentManager : components.GeneratedComponentManager<Any>
