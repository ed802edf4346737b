// Stand-in for androidx.media3.exoplayer.ExoPlaybackException of media3-exoplayer, which is not served here: only the type.
package androidx.media3.exoplayer;

/** A failure of playback. */
public final class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
