package app.sync.ops;

import core.Path;

import snapshot.ChildKey;

/**
 * Operations represent the individual operations applied at a path.
 */
public abstract class Operation {
    /** 1: overwrite, 2: merge, 3: ack user write, 4: listen complete. */
    public final int type;
    public final OperationSource source;
    public final Path path;

    public Operation(int type, OperationSource source, Path path) {
        this.type = type;
        this.source = source;
        this.path = path;
    }

    /**
     * Returns this operation as seen from the named child, with paths relative to that child.
     * Merge returns null when the child is untouched.
     */
    public abstract Operation operationForChild(ChildKey childKey);
}
