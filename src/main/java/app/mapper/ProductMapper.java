package app.mapper;

/** A slot of the home screen's presenter state that holds a piece of text state. */
public interface ProductMapper {
}
