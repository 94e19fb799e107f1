// Stand-in for the Firebase database client's CompoundWrite: node writes at several paths.
package core;

import java.util.Collections;

import snapshot.Node;
import utilities.ImmutableTree;

public final class CompoundWrite {
    public final ImmutableTree<Node> writeTree;

    public CompoundWrite(ImmutableTree<Node> writeTree) {
        this.writeTree = writeTree;
    }

    /**
     * The writes seen from the path. A write at or above the path covers it, cut down to the path;
     * otherwise the writes below the path are kept.
     */
    public CompoundWrite childCompoundWrite(Path path) {
        ImmutableTree<Node> tree = writeTree;
        for (Path rest = path; tree != null; rest = rest.popFront()) {
            if (tree.value != null) {
                Node node = tree.value;
                for (; !rest.isEmpty(); rest = rest.popFront()) {
                    node = node.getImmediateChild(rest.getFront());
                }
                return new CompoundWrite(new ImmutableTree<>(node, Collections.emptyMap()));
            }
            if (rest.isEmpty()) {
                return new CompoundWrite(tree);
            }
            tree = tree.children.get(rest.getFront());
        }
        return new CompoundWrite(new ImmutableTree<>(null, Collections.emptyMap()));
    }
}
