package json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * The app's JSON helper around Gson. The class comes first and the text second; a null text reads
 * as null, which callers check for.
 */
public final class JsonParser {
    private final Gson gson = new Gson();

    public Gson getGson() {
        return gson;
    }

    public <T> T fromJson(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }

    public <T> T parse(Class<T> type, String json) {
        return fromJson(type, json);
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
