// Stand-in for Twilio Voice's Call (com.twilio.voice): an outgoing call placed by Voice.connect. There is no
// media here, so it only keeps its state: ringing, connected, muted, and ended once.
package com.twilio.voice;

import android.os.Handler;
import android.os.Looper;
import java.util.Set;

public class Call {
    /** The call's events, reported on the main thread. */
    public interface Listener {
        void onConnectFailure(Call call, CallException error);

        void onRinging(Call call);

        void onConnected(Call call);

        void onReconnecting(Call call, CallException error);

        void onReconnected(Call call);

        void onDisconnected(Call call, CallException error);

        void onCallQualityWarningsChanged(Call call, Set<CallQualityWarning> currentWarnings,
                Set<CallQualityWarning> previousWarnings);
    }

    /** Media quality warnings; with no media there is none to raise. */
    public enum CallQualityWarning {
    }

    private final Listener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean muted;
    private boolean ended;

    Call(Listener listener) {
        this.listener = listener;
    }

    /** Reports ringing, then connected. */
    void connect() {
        handler.post(() -> {
            if (!ended) listener.onRinging(this);
        });
        handler.post(() -> {
            if (!ended) listener.onConnected(this);
        });
    }

    /** Ends the call at once with [error]. */
    void fail(CallException error) {
        ended = true;
        handler.post(() -> listener.onConnectFailure(this, error));
    }

    public void mute(boolean mute) {
        muted = mute;
    }

    public boolean isMuted() {
        return muted;
    }

    /** Hangs up; the call reports disconnected once, however often it is asked. */
    public void disconnect() {
        if (ended) return;
        ended = true;
        handler.post(() -> listener.onDisconnected(this, null));
    }
}
