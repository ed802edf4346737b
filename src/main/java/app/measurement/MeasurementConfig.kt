package app.measurement

/** The measurement service's configuration. */
class MeasurementConfig
