package app.flow

/** A value passed on from one code input flow to the next. */
class ForwardedValue(val value: Any?)
