/*
 * Wraps a copy of the given map in an insertion-ordered, unmodifiable view and forwards reads to
 * it.
 */
package c7;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** An immutable map that keeps the order in which its entries were put. */
public final class e0_2<K, V> extends AbstractMap<K, V> {
    private final Map<K, V> entries;

    public e0_2(Map<K, V> entries) {
        // Copying first means later changes to the argument don't show here; a null argument
        // throws NullPointerException.
        this.entries = Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return entries.entrySet();
    }

    @Override
    public V get(Object key) {
        return entries.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return entries.containsKey(key);
    }
}
