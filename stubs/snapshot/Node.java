// Stand-in for the Firebase database client's Node: a snapshot value with named children.
package snapshot;

import java.util.Collections;
import java.util.Map;

public final class Node {
    /** The node with no value and no children. */
    public static final Node EMPTY = new Node(null, Collections.emptyMap());

    /** the leaf value, or null for a node made of children */
    public final Object value;
    public final Map<ChildKey, Node> children;

    public Node(Object value, Map<ChildKey, Node> children) {
        this.value = value;
        this.children = children;
    }

    /** The named child, or EMPTY when there is none. */
    public Node getImmediateChild(ChildKey key) {
        // The .priority key gets no special case here; the Firebase client answers it with the
        // node's priority.
        Node child = children.get(key);
        return child != null ? child : EMPTY;
    }
}
