package components

/** Looks up the components a new component depends on. */
interface ComponentLookup
