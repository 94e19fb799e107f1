/*
 * Replaces the node at path with snapshot. operationForChild at the empty path keeps only the
 * child's part of snapshot through getImmediateChild. Otherwise it drops the path's front key and
 * keeps the whole snapshot, without checking that childKey matches that key.
 */
package app.sync.ops;

import core.Path;

import snapshot.ChildKey;
import snapshot.Node;

public final class Overwrite extends Operation {

    public final Node snapshot;

    public Overwrite(OperationSource source, Path path, Node snapshot) {
        super(1, source, path);
        this.snapshot = snapshot;
    }

    @Override
    public final Operation operationForChild(ChildKey childKey) {
        if (this.path.isEmpty()) {
            return new Overwrite(this.source, Path.EMPTY, this.snapshot.getImmediateChild(childKey));
        } else {
            return new Overwrite(this.source, this.path.popFront(), this.snapshot);
        }
    }

    @Override
    public final String toString() {
        return String.format(
                "Overwrite { path=%s, source=%s, snapshot=%s }", path, source, snapshot);
    }
}
