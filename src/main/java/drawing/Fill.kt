package drawing

/** Shapes and text are filled. */
class Fill private constructor() : DrawStyle() {
    companion object {
        @JvmField
        val INSTANCE = Fill()
    }
}
