package gif

/** An animated GIF picture; [state] holds its decoder. */
class AnimatedImage(val state: State) {
    class State(val decoder: Any)
}
