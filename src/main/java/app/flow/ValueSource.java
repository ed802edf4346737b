package app.flow;

/** A slot of the home screen's presenter state that holds a number. */
public interface ValueSource {
}
