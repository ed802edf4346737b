package query

/** Where a query result reports to; a query result is built with two of them. */
interface ResultSlot
