package graphics;

/** Maps offsets between two texts: forward from the original, backward from the transformed one. */
public interface PathRelativeCubic {
    int adjustForward(int offset);

    int adjustBackward(int offset);
}
