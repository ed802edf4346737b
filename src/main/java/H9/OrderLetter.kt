package H9

/** The letter that marks one order of a bundle. */
class OrderLetter(@JvmField val letter: String)
