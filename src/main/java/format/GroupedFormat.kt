package format

/** The amount with grouped thousands, as the amount inputs show it (see app.format.formatGrouped). */
fun Double?.formatGrouped(): String = app.format.formatGrouped(this)
