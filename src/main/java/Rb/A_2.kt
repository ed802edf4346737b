package Rb

/** The shrunk name of kotlin.Unit's instance, which lambdas return. */
object A_2 {
    @JvmField
    val a: Unit = Unit
}
