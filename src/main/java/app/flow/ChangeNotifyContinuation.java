package app.flow;

import app.mapper.ProductMapper;

/** The home screen's presenter state: four text slots, four number slots and four counters. */
public final class ChangeNotifyContinuation {
    public final int kind;

    public ProductMapper first;
    public ProductMapper second;
    public ProductMapper third;
    public ProductMapper fourth;
    public ValueSource fifth;
    public ValueSource sixth;
    public ValueSource seventh;
    public ValueSource eighth;
    public MessageTypeLogger ninth;
    public MessageTypeLogger tenth;
    public MessageTypeLogger eleventh;
    public MessageTypeLogger twelfth;

    public ChangeNotifyContinuation(int kind) {
        this.kind = kind;
    }
}
