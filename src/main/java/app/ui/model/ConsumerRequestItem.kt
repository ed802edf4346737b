package app.ui.model

/** A consumer request row; [id] is the id of the order it belongs to. */
class ConsumerRequestItem(val id: Long?)
