package app.inject

/** Supplies a value on request (TaskHolder kind 12 supplies the application's singleton component). */
interface ValueProvider {
    fun getValue(): Any?
}
