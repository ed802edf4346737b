package successdialog

/** A dialog that reports a finished request. */
class SuccessDialog
