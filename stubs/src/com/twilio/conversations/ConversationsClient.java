// Stand-in for Twilio Conversations (com.twilio.conversations, with twilsock and com.twilio.util), which is not
// served: only the members the app calls. The conversations live at the backend stand-in (stubs/backend), whose
// address the chat token names; results are delivered on the main looper.
package com.twilio.conversations;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import com.twilio.util.ErrorInfo;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONObject;

public class ConversationsClient {
    private static OkHttpClient http;
    private static final ExecutorService background = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "conversations-stand-in");
        t.setDaemon(true);
        return t;
    });
    private static final Handler main = new Handler(Looper.getMainLooper());

    private String token;
    private String service;
    private FCMToken pushToken;

    private ConversationsClient() {
    }

    /** A client for the chat token: its claims name the picker (identity) and the conversations' address (service). */
    public static void create(Context context, String token, Properties properties,
                              CallbackListener<ConversationsClient> listener) {
        ConversationsClient client = new ConversationsClient();
        ErrorInfo error = client.setToken(token);
        main.post(() -> {
            if (error == null) listener.onSuccess(client);
            else listener.onError(error);
        });
    }

    private ErrorInfo setToken(String token) {
        try {
            String[] parts = token.split("\\.");
            JSONObject claims = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE), "UTF-8"));
            if (claims.optString("identity").isEmpty() || claims.optString("service").isEmpty()) {
                return new ErrorInfo(401, "The chat token names no identity or service");
            }
            this.token = token;
            this.service = claims.getString("service");
            return null;
        } catch (Exception e) {
            return new ErrorInfo(401, "The chat token cannot be read");
        }
    }

    /** Push messages for this client go to the device's token; there is no push service here to tell. */
    public void registerFCMToken(FCMToken token, StatusListener listener) {
        pushToken = token;
        main.post(listener::onSuccess);
    }

    public void unregisterFCMToken(FCMToken token, StatusListener listener) {
        if (pushToken != null && pushToken.getToken().equals(token.getToken())) pushToken = null;
        main.post(listener::onSuccess);
    }

    /** The refreshed chat token is used from the next request on. */
    public void updateToken(String token, StatusListener listener) {
        ErrorInfo error = setToken(token);
        main.post(() -> {
            if (error == null) listener.onSuccess();
            else listener.onError(error);
        });
    }

    public void getConversation(String sidOrUniqueName, CallbackListener<Conversation> listener) {
        call("GET", sidOrUniqueName, null, json -> new Conversation(this, new JSONObject(json).getString("Sid")), listener);
    }

    public void shutdown() {
    }

    interface Parser<T> {
        T parse(String json) throws Exception;
    }

    /** Calls path under the service with the chat token; the parsed reply or the error goes to listener on the main looper. */
    <T> void call(String method, String path, JSONObject body, Parser<T> parser, CallbackListener<T> listener) {
        String url = service + path;
        String bearer = token;
        background.execute(() -> {
            try {
                RequestBody payload = body == null ? null
                        : RequestBody.create(body.toString(), MediaType.get("application/json; charset=utf-8"));
                Request request = new Request.Builder().url(url).header("Authorization", "Bearer " + bearer)
                        .method(method, payload).build();
                try (Response response = client().newCall(request).execute()) {
                    String text = response.body() == null ? "" : response.body().string();
                    if (!response.isSuccessful()) {
                        String message = text.isEmpty() ? response.message() : new JSONObject(text).optString("message");
                        main.post(() -> listener.onError(new ErrorInfo(response.code(), message)));
                        return;
                    }
                    T result = parser.parse(text);
                    main.post(() -> listener.onSuccess(result));
                }
            } catch (Exception e) {
                main.post(() -> listener.onError(new ErrorInfo(0, String.valueOf(e.getMessage()))));
            }
        });
    }

    private static synchronized OkHttpClient client() {
        if (http == null) http = new OkHttpClient();
        return http;
    }

    public static class FCMToken {
        private final String token;

        public FCMToken(String token) {
            this.token = token;
        }

        public String getToken() {
            return token;
        }
    }

    public static class Properties {
        public static Builder newBuilder() {
            return new Builder();
        }

        public static class Builder {
            public Properties createProperties() {
                return new Properties();
            }
        }
    }
}
