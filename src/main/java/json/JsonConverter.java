package json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * The app's Gson converter as the DAOs and screens use it: fromJson(text, type) reads, toJson
 * writes. A null text reads as null.
 */
public final class JsonConverter {
    private final Gson gson = new Gson();

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
