package app.flow;

import app.mapper.ProductMapper;

/** A filled text slot of the home screen's presenter state. */
public final class MapperHolder implements ProductMapper {
}
