package I9

typealias ItemTyped = items.ItemTyped
