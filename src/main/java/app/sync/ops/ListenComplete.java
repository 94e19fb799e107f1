/*
 * Marks a listen at path as complete; the constructor asserts the source type is not 1, the user
 * type. operationForChild keeps the source and drops the path's front key, or stays at the empty
 * path once it is reached, without comparing childKey to that key.
 */
package app.sync.ops;

import core.Path;

import snapshot.ChildKey;

import utilities.Assertions;

/**
 * Represents a complete listen operation.
 */
public final class ListenComplete extends Operation {

  public ListenComplete(OperationSource source, Path path) {
    super(4, source, path);
    Assertions.assertWithMessage(
        "Can't have a listen complete from a user source",
        !(source.sourceType == 1));
  }

  @Override
  public final Operation operationForChild(ChildKey childKey) {
    if (path.isEmpty()) {
      return new ListenComplete(source, Path.EMPTY);
    } else {
      return new ListenComplete(source, path.popFront());
    }
  }

  @Override
  public final String toString() {
    return String.format("ListenComplete { path=%s, source=%s }", path, source);
  }
}
