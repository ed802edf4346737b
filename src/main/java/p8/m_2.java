package p8;

import json.JsonParser;

import java.lang.reflect.Type;

/** The app's JSON helper under its shrunk name: d and e read, i writes (see json.JsonParser). */
public final class m_2 {
    private final JsonParser parser = new JsonParser();

    public <T> T d(Class<T> type, String json) {
        return parser.fromJson(type, json);
    }

    public <T> T e(String json, Type type) {
        return parser.fromJson(json, type);
    }

    public String i(Object value) {
        return parser.toJson(value);
    }
}
