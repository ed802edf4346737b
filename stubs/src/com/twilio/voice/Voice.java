// Stand-in for Twilio Voice (com.twilio.voice.Voice): the served voice-android needs its native library and
// Twilio's servers. connect checks what a server would (a voice grant in an unexpired access token and whom
// to call), then reports ringing and connected, or a connect failure.
package com.twilio.voice;

import android.content.Context;
import android.util.Base64;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

public class Voice {
    private Voice() {
    }

    public static Call connect(Context context, ConnectOptions options, Call.Listener listener) {
        Call call = new Call(listener);
        String to = options.getParams().get("to");
        String refused = tokenProblem(options.getAccessToken());
        if (refused != null) {
            call.fail(new CallException(401, refused));
        } else if (to == null || to.trim().isEmpty()) {
            call.fail(new CallException(400, "No one to call"));
        } else {
            call.connect();
        }
        return call;
    }

    /** Why [token] does not allow a call, or null when it does. */
    private static String tokenProblem(String token) {
        String[] parts = token == null ? new String[0] : token.split("\\.");
        if (parts.length != 3) return "The access token is not a signed token";
        JSONObject claims;
        try {
            byte[] body = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            claims = new JSONObject(new String(body, StandardCharsets.UTF_8));
        } catch (IllegalArgumentException | JSONException e) {
            return "The access token cannot be read";
        }
        if (!"voice".equals(claims.optString("grant"))) return "The access token has no voice grant";
        if (claims.optLong("exp", 0) <= System.currentTimeMillis() / 1000) return "The access token has expired";
        return null;
    }
}
