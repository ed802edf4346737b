package layout

/** The owner of a layout whose measuring rule is kept in snapshot state. */
interface LayoutOwner
