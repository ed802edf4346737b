package logging;

/**
 * Marker of a list's item kinds (see itemtypes.ScheduleKind); kind tells which list.
 */
public final class MessageTypeLogger {
    public final int kind;

    public MessageTypeLogger(int kind) {
        this.kind = kind;
    }
}
