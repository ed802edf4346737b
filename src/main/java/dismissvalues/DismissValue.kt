package dismissvalues

/** An entry of a DismissState's back stack. */
interface DismissValue
