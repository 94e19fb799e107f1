// Stand-in for the Firebase database client's ChildKey: the name of one child.
package snapshot;

public final class ChildKey {
    public final String key;

    public ChildKey(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChildKey && key.equals(((ChildKey) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
