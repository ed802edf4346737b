package provider

/** The app whose crash-report settings are read. */
interface OrderItemTypeCompanion
