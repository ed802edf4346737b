package C9

import H9.OrderLetter

/** The letters given to a bundle's orders, by position. */
object OrderLetters {
    @JvmField
    val all: List<OrderLetter> = ('A'..'Z').map { OrderLetter(it.toString()) }
}
