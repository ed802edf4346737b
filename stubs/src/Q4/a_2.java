// Stand-in for Q4.a_2, the shrunk copy of com.amplitude.api.Amplitude: a() is getInstance(). It hands out
// the served client (amplitude android-sdk) through the j_2 stand-in.
package Q4;

public class a_2 {
    private static final j_2 INSTANCE = new j_2(com.amplitude.api.Amplitude.getInstance());

    /** getInstance() */
    public static j_2 a() {
        return INSTANCE;
    }
}
