package runtime

/** The composer handed to hand-written composable functions. */
interface ComposeContext
