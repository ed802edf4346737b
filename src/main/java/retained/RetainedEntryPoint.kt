package retained

/** Entry point of the singleton component for building activity-retained components. */
typealias RetainedEntryPoint = s9.c_2
