package app.flow;

/** A counter slot of the home screen's presenter state. */
public final class MessageTypeLogger {
    public int count;

    public MessageTypeLogger(int count) {
        this.count = count;
    }
}
