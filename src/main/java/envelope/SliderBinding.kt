package envelope

/** The range a slider shows, from [startValue] to [endValue]. */
class SliderBinding(
    @JvmField val startValue: FloatCell,
    @JvmField val endValue: FloatCell,
)
