package zoom

/** Marks an object that gives the over-pan scale of a zoom engine. */
interface ScaleProvider
