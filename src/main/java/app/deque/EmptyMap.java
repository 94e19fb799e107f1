/*
 * A single shared empty map. AbstractMap derives size, lookup and the key and value views from the
 * always-empty entry set, and the private constructor keeps INSTANCE the only one.
 */
package app.deque;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/** The immutable empty map: it holds no entries and every change throws UnsupportedOperationException. */
public final class EmptyMap extends AbstractMap<Object, Object> {
    public static final EmptyMap INSTANCE = new EmptyMap();

    private EmptyMap() {
    }

    @Override
    public final Set<Entry<Object, Object>> entrySet() {
        return Collections.emptySet();
    }
}
