package measure

/** How a layout measures and places its children. */
interface MeasureRule
