/*
 * Checks how each sync operation narrows itself to a child key. Overwrites, merges, write
 * acknowledgements and listen completions either shorten their path by one key, pick the matching
 * subtree, or give nothing for an unrelated child. It also checks the assertions that reject
 * invalid operations and sources.
 */
package app.sync.ops;

import static org.junit.Assert.*;

import core.CompoundWrite;
import core.Path;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import snapshot.ChildKey;
import snapshot.Node;
import utilities.ImmutableTree;

@RunWith(RobolectricTestRunner.class)
public class OperationsTest {
    static final ChildKey A = new ChildKey("a"), B = new ChildKey("b");
    static final OperationSource SERVER = OperationSource.SERVER_SOURCE;

    /**
     * Shorthand for an ImmutableTree with a root value and child subtrees.
     */
    static <T> ImmutableTree<T> tree(T value, Map<ChildKey, ImmutableTree<T>> children) {
        return new ImmutableTree<>(value, children);
    }

    @Test
    public void overwriteAndMerge() {
        // A tree whose root has no value and one child a holding the value 1.
        Node leaf = new Node(1, Map.of()), root = new Node(null, Map.of(A, leaf));
        // At an empty path, the child operation overwrites with the snapshot's child at a. A
        // missing child such as b yields Node.EMPTY.
        Overwrite top = (Overwrite) new Overwrite(SERVER, Path.EMPTY, root).operationForChild(A);
        assertSame(leaf, top.snapshot);
        assertSame(Node.EMPTY, ((Overwrite) new Overwrite(SERVER, Path.EMPTY, root).operationForChild(B)).snapshot);
        // At path a/b, narrowing to a drops the first key, leaving path b and the same snapshot.
        Overwrite deep = (Overwrite) new Overwrite(SERVER, new Path(A, B), root).operationForChild(A);
        assertEquals(new Path(B), deep.path);
        assertSame(root, deep.snapshot);

        // a: written whole; b: only b/a written
        CompoundWrite writes = new CompoundWrite(tree(null, Map.of(A, tree(root, Map.of()), B, tree(null, Map.of(A, tree(leaf, Map.of()))))));
        Merge merge = new Merge(SERVER, Path.EMPTY, writes);
        // Child a has a written value at its root, so it becomes an overwrite of that value at the
        // empty path.
        Overwrite whole = (Overwrite) merge.operationForChild(A);
        assertEquals(Path.EMPTY, whole.path);
        assertSame(root, whole.snapshot);
        // Child b has only nested writes, so it stays a merge over its subtree.
        Merge part = (Merge) merge.operationForChild(B);
        assertSame(leaf, part.children.writeTree.children.get(A).value);
        // A key with no writes below it gives null.
        assertNull(merge.operationForChild(new ChildKey("c")));
        // With a non-empty path only the first key matches. Narrowing to it shortens the path, and
        // any other key gives null.
        Merge below = new Merge(SERVER, new Path(A, B), writes);
        assertEquals(new Path(B), ((Merge) below.operationForChild(A)).path);
        assertNull(below.operationForChild(B));
    }

    @Test
    public void ackAndListenComplete() {
        ImmutableTree<Boolean> affected = tree(null, Map.of(A, tree(true, Map.of())));
        AckUserWrite ack = new AckUserWrite(new Path(A, B), affected, true);
        // The first key a matches and is removed, while b is unrelated and fails the assertion
        // with the given message.
        assertEquals(new Path(B), ack.operationForChild(A).path);
        assertEquals("operationForChild called for unrelated child.",
                assertThrows(AssertionError.class, () -> ack.operationForChild(B)).getMessage());
        // At the empty path the subtree under a is taken: value true with no children.
        AckUserWrite child = (AckUserWrite) new AckUserWrite(Path.EMPTY, affected, false).operationForChild(A);
        assertTrue(child.affectedTree.value);
        assertTrue(child.affectedTree.children.isEmpty());
        // An affected tree with a root value and no children covers every child, so narrowing
        // returns the same object. A root value alongside children fails the assertion.
        assertSame(child, child.operationForChild(B));
        assertThrows(AssertionError.class, () -> new AckUserWrite(Path.EMPTY, tree(true, affected.children), false).operationForChild(A));

        assertEquals(new Path(B), new ListenComplete(SERVER, new Path(A, B)).operationForChild(A).path);
        // An empty path stays empty when narrowed.
        assertEquals(Path.EMPTY, new ListenComplete(SERVER, Path.EMPTY).operationForChild(A).path);
        // A listen completion must come from the server. The source constructor asserts on one
        // argument combination, while another is accepted and prints as Server.
        assertThrows(AssertionError.class, () -> new ListenComplete(OperationSource.USER_SOURCE, Path.EMPTY));
        assertThrows(AssertionError.class, () -> new OperationSource(1, null, true));
        assertTrue(new OperationSource(2, null, true).toString().contains("source=Server"));
        assertTrue(OperationSource.USER_SOURCE.toString().contains("source=User"));
    }
}
