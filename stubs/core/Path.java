// Stand-in for the Firebase database client's Path: a list of child keys from the root.
package core;

import java.util.Arrays;

import snapshot.ChildKey;

public final class Path {
    public static final Path EMPTY = new Path();

    public final ChildKey[] keys;

    public Path(ChildKey... keys) {
        // The array is kept as passed rather than copied as the Firebase client does, so changing
        // it afterwards changes the path.
        this.keys = keys;
    }

    public boolean isEmpty() {
        return keys.length == 0;
    }

    /** The first key, or null for the empty path. */
    public ChildKey getFront() {
        return isEmpty() ? null : keys[0];
    }

    /** The path without its first key; the empty path stays empty. */
    public Path popFront() {
        return keys.length <= 1 ? EMPTY : new Path(Arrays.copyOfRange(keys, 1, keys.length));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Path && Arrays.equals(keys, ((Path) o).keys);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(keys);
    }

    /** "/" for the empty path, otherwise "/a/b". */
    @Override
    public String toString() {
        if (isEmpty()) {
            return "/";
        }
        StringBuilder sb = new StringBuilder();
        for (ChildKey key : keys) {
            sb.append('/').append(key);
        }
        return sb.toString();
    }
}
