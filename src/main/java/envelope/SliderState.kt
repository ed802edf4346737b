package envelope

/** The state of an envelope's slider. */
class SliderState(@JvmField val binding: SliderBinding)
