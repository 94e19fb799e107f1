/*
 * Acknowledges a user write, or reverts it when revert is true; affectedTree marks which paths
 * below path the acknowledgement covers. operationForChild narrows the operation by one level:
 * while path is non-empty it strips the front key, which must match the child; at the empty path
 * it returns itself if the tree's root holds a value, or else an operation on the child's subtree.
 */
package app.sync.ops;

import core.Path;

import snapshot.ChildKey;

import utilities.Assertions;
import utilities.ImmutableTree;

/** An operation that represents the acknowledgement of a user write. */
public final class AckUserWrite extends Operation {

  public final ImmutableTree<Boolean> affectedTree;
  public final boolean revert;

  public AckUserWrite(Path path, ImmutableTree<Boolean> affectedTree, boolean revert) {
    super(3, OperationSource.USER_SOURCE, path);
    this.affectedTree = affectedTree;
    this.revert = revert;
  }

  @Override
  public final Operation operationForChild(ChildKey childName) {
    // Precondition: childName equals the path's front key, which the assertion checks.
    if (!path.isEmpty()) {
      Assertions.assertWithMessage(
          "operationForChild called for unrelated child.", path.getFront().equals(childName));
      return new AckUserWrite(path.popFront(), affectedTree, revert);
    } else if (affectedTree.value != null) {
      Assertions.assertWithMessage(
          "affectedTree should not have overlapping affected paths.",
          affectedTree.children.isEmpty());
      return this;
    } else {
      // For example, a tree with a value at "b/c" and child "b" gives an acknowledgement at the
      // empty path whose tree holds "c".
      ImmutableTree<Boolean> childTree = affectedTree.subtree(new Path(childName));
      return new AckUserWrite(Path.EMPTY, childTree, revert);
    }
  }

  @Override
  public final String toString() {
    return String.format(
        "AckUserWrite { path=%s, revert=%s, affectedTree=%s }", path, revert, affectedTree);
  }
}
