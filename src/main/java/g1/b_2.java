package g1;

/** Screen density (moved here by the shrinker): a0(dp) gives the dp value in pixels. */
public interface b_2 {
    float a0(float dp);
}
