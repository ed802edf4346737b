/*
 * Deferred factory that either builds a Navigator or registers an action, depending on which
 * constructor was used. Both public constructors pack their arguments into the same generic slots
 * plus a label. invoke casts the slots back according to case, so the slot order in each
 * constructor must match the casts below.
 */
package navigation

import actions.ActionRegistry
import actions.ActionTarget
import navigator.Navigator
import navigator.TransitionAnimation
import options.ActionOptions
import scope.StateScope
import screen.NavScreen

/**
 * Slot meanings depend on case. For 0, source is the back stack, primary the scope, secondary the
 * animation and extra the parent. For 1, source is the registry, primary the action, secondary the
 * target and extra the options.
 */
class NavigatorInitializer private constructor(
    private val case: Int,
    private val source: Any?,
    private val label: String,
    private val primary: Any?,
    private val secondary: Any?,
    private val extra: Any?
) : Function0<Any> {

    constructor(
        backStack: List<NavScreen>,
        target: String,
        scope: StateScope,
        animation: TransitionAnimation,
        parent: Navigator?
    ) : this(0, backStack, target, scope, animation, parent)

    constructor(
        registry: ActionRegistry,
        action: () -> Any?,
        actionTarget: ActionTarget,
        label: String,
        options: ActionOptions
    ) : this(1, registry, label, action, actionTarget, options)

    override fun invoke(): Any {
        when (case) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                return Navigator(
                    source as List<NavScreen>,
                    label,
                    primary as StateScope,
                    secondary as TransitionAnimation,
                    extra as Navigator?
                )
            }
            else -> {
                // The action is registered again on every invoke. Unit is returned so the
                // Function0<Any> result stays non-null.
                @Suppress("UNCHECKED_CAST")
                (source as ActionRegistry).register(
                    primary as () -> Any?,
                    secondary as ActionTarget,
                    label,
                    extra as ActionOptions
                )
                return Unit
            }
        }
    }
}
