package basics

/** Makes the scroll position that starts at [initial]. */
class InitialScrollFactory(private val initial: Int) : () -> Any? {
    override fun invoke(): Any? = ScrollPosition(initial)
}
