package errordialog

/** A dialog that reports a failed request. */
class ErrorDialog
