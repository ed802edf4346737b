package productfilter

/** The audio track list of [fragment]'s settings popup; its first row is "auto". */
class ProductFilterHolder(@JvmField val fragment: ProductFilterFragment)
