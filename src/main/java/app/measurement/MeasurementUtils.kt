package app.measurement

/** Helpers of the measurement service. */
class MeasurementUtils
