package F0

/** A pointer icon requested by a composable. */
interface l
