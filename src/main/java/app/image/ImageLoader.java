package app.image;

/**
 * Result helper of the suspend frames: rethrows when a resumed frame received a failure.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
