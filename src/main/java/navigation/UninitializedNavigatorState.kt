/*
 * Default factory that always throws IllegalStateException, so reading the holder before it is
 * provided fails.
 */
package navigation

object UninitializedNavigatorState : Function0<Nothing> {
    override fun invoke(): Nothing {
        error("LocalNavigatorStateHolder not initialized")
    }
}
