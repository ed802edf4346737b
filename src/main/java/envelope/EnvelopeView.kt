package envelope

/**
 * A slider over values: [mapper] places a value on the slider, [onValue] takes each value set,
 * and setFocus names the part of the slider that has focus, if any.
 */
class EnvelopeView(
    @JvmField val sliderState: SliderState,
    private val mapper: FloatMapper,
    private val onValue: (Any?) -> Unit,
) {
    private var focused: Any? = null

    fun valueMapper(): FloatMapper = mapper

    fun setFocus(focus: Any?) {
        focused = focus
    }

    fun applyValue(value: Any?) {
        onValue(value)
    }
}
