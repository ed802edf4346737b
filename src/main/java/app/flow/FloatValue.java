package app.flow;

/** A number slot of the home screen's presenter state. */
public final class FloatValue implements ValueSource {
    public float value;

    public FloatValue(float value) {
        this.value = value;
    }
}
