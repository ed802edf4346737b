package app.flow;

import app.mapper.ProductMapper;

/** An empty text slot of the home screen's presenter state. */
public final class AtStoreContinuation implements ProductMapper {
}
