package io.sentry

/** The app's source of envelope readers (moved here by the shrinker). */
interface M0_2 {
    fun l(): L0_2
}
