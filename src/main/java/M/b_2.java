package M;

/** A corner size of a rounded shape (moved here by the shrinker): a(size, density) gives it in pixels for a shape of the packed size. */
public interface b_2 {
    float a(long shapeSize, g1.b_2 density);
}
