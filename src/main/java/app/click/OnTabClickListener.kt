package app.click

/** Told by the order top tabs that the picker chose another order's tab. */
interface OnTabClickListener
