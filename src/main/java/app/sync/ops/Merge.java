/*
 * A merge of several child writes at path, held as a CompoundWrite. operationForChild returns null
 * when the child is not touched. At the empty path it takes the child's part of the compound
 * write, giving an Overwrite when that part has a value at its root and a Merge otherwise. Above
 * the root it drops the front key only when it matches the child.
 */
package app.sync.ops;

import core.CompoundWrite;
import core.Path;

import snapshot.ChildKey;
import snapshot.Node;

import utilities.ImmutableTree;

/** Represents a merge of several child writes. */
public final class Merge extends Operation {

    public final CompoundWrite children;

    public Merge(OperationSource source, Path path, CompoundWrite children) {
        super(2, source, path);
        this.children = children;
    }

    @Override
    public final Operation operationForChild(ChildKey childKey) {
        if (path.isEmpty()) {
            CompoundWrite childTree = children.childCompoundWrite(new Path(childKey));
            ImmutableTree writeTree = childTree.writeTree;
            // Null means no operation applies to this child, so callers must handle a null result.
            if (writeTree.isEmpty()) {
                return null;
            }
            Node value = (Node) writeTree.value;
            // For example, a full node at "a" with child "a" gives an Overwrite of that node,
            // while writes at "a/x" and "a/y" give a Merge at the empty path holding x and y.
            if (value != null) {
                return new Overwrite(this.source, Path.EMPTY, value);
            } else {
                return new Merge(this.source, Path.EMPTY, childTree);
            }
        } else if (path.getFront().equals(childKey)) {
            return new Merge(this.source, path.popFront(), this.children);
        } else {
            return null;
        }
    }

    @Override
    public final String toString() {
        return String.format(
                "Merge { path=%s, source=%s, children=%s }", path, source, children);
    }
}
