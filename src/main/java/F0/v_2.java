package F0;

import java.util.LinkedHashMap;

import c7.e0_2;

/**
 * Merged class. As a map builder (made with an expected size): x puts an entry and e() builds the
 * immutable map; a key put twice is an error. As a pair (fields d and e) it carries two values.
 */
public final class v_2 {
    public Object d;
    public Object e;

    private final LinkedHashMap<Object, Object> entries;

    public v_2(int expectedSize) {
        this.entries = new LinkedHashMap<>(expectedSize);
    }

    public v_2(Object d, Object e) {
        this.entries = null;
        this.d = d;
        this.e = e;
    }

    public v_2 x(Object key, Object value) {
        entries.put(key, value);
        return this;
    }

    public e0_2<Object, Object> e() {
        return new e0_2<>(entries);
    }
}
