package app.state

/** The last change of a navigation stack (Push, Replace, Pop, Idle). */
typealias SwipeDirection = cafe.adriel.voyager.core.stack.StackEvent
