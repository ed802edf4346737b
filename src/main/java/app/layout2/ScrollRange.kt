package app.layout2

/**
 * The scroll range of the content along one axis: from [min] (the current edge) the content may
 * move between [origin] and [max]; [hasOffset] is set when it is not at its allowed position yet.
 */
class ScrollRange {
    var origin = 0
    var max = 0
    var min = 0
    var hasOffset = false
}
