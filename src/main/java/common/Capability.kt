package common

/** Marks an object that offers shared platform helpers. */
interface Capability
