// Stand-in for Q4.j_2, the shrunk copy of com.amplitude.api.AmplitudeClient, called by its shrunk member names;
// each member goes to the served client (amplitude android-sdk).
package Q4;

import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;
import com.amplitude.api.Identify;
import org.json.JSONObject;

public class j_2 {
    private final AmplitudeClient client;

    j_2(AmplitudeClient client) {
        this.client = client;
    }

    /** contextAndApiKeySet(methodName): the served client checks its context and key in each public call. */
    public boolean a(String methodName) {
        return true;
    }

    /** logEvent(eventType, eventProperties, ..., userProperties, timestamp): "$identify" sets the user properties. */
    public void g(String eventType, JSONObject eventProperties, JSONObject userProperties, long timestamp) {
        if ("$identify".equals(eventType)) {
            client.identify(new PayloadIdentify(userProperties));
        } else {
            client.logEvent(eventType, eventProperties, null, timestamp, false);
        }
    }

    /** logEvent(eventType, eventProperties) */
    public void f(JSONObject eventProperties, String eventType) {
        client.logEvent(eventType, eventProperties);
    }

    /** truncate(jsonObject) */
    public static JSONObject p(JSONObject jsonObject) {
        return Amplitude.getInstance().truncate(jsonObject);
    }

    /** An Identify whose operations ("$set": {...}) are already built. */
    static final class PayloadIdentify extends Identify {
        PayloadIdentify(JSONObject operations) {
            userPropertiesOperations = operations;
        }
    }
}
