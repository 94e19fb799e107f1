// Stand-in for the Firebase database client's ImmutableTree: a value per path, held as a tree.
package utilities;

import java.util.Collections;
import java.util.Map;

import core.Path;
import snapshot.ChildKey;

public final class ImmutableTree<T> {
    /** the value at this tree's root, or null */
    public final T value;
    public final Map<ChildKey, ImmutableTree<T>> children;

    public ImmutableTree(T value, Map<ChildKey, ImmutableTree<T>> children) {
        this.value = value;
        this.children = children;
    }

    /** True when no value is held here or below. */
    public boolean isEmpty() {
        return value == null && children.isEmpty();
    }

    /** The tree at the path, or an empty tree when the path leaves this one. */
    public ImmutableTree<T> subtree(Path path) {
        ImmutableTree<T> tree = this;
        for (; !path.isEmpty(); path = path.popFront()) {
            tree = tree.children.get(path.getFront());
            if (tree == null) {
                return new ImmutableTree<>(null, Collections.emptyMap());
            }
        }
        return tree;
    }
}
