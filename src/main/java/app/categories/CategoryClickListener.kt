package app.categories

/** Receives the clicks of a category list: holds the products screen's fragment that filters by the category. */
class CategoryClickListener(@JvmField val fragment: Any?)
