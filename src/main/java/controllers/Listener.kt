package controllers

/** A listener of a tracked constraint. */
typealias Listener = constraints.ConstraintListener
