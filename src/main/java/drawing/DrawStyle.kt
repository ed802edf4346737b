package drawing

/** How shapes and text are drawn: filled, or stroked with a line style. */
abstract class DrawStyle
