/*
 * Builds a new insertion-ordered LinkedHashMap that already holds one key-value pair.
 */
package app.util;

import java.util.LinkedHashMap;

public final class MapUtils {
    public static <K, V> LinkedHashMap<K, V> linkedMapOf(K key, V value) {
        LinkedHashMap<K, V> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }
}
