package app.sync.ops;

import androidx.activity.y_2;

import query.QueryParams;

import utilities.Assertions;

/** The source of the operation */
public final class OperationSource {

  /**
   * These shared instances have no query params and are untagged.
   */
  public static final OperationSource USER_SOURCE =
      new OperationSource(1, null , false);
  public static final OperationSource SERVER_SOURCE =
      new OperationSource(2, null , false);

  public final int sourceType;
  public final QueryParams queryParams;
  public final boolean tagged;

  /**
   * @param sourceType the source type of the operation (1: user, 2: server)
   * @param queryParams the query parameters of the operation
   * @param tagged Whether the operation is from a tagged request; only server sources may be tagged
   */
  public OperationSource(int sourceType, QueryParams queryParams, boolean tagged) {
    this.sourceType = sourceType;
    this.queryParams = queryParams;
    this.tagged = tagged;
    // Only server sources (type 2) may be tagged. A tagged user source fails this check.
    Assertions.hardAssert(!tagged || sourceType == 2);
  }

  @Override
  public final String toString() {
    return "OperationSource{" +
        "source=" + y_2.b(sourceType) +
        ", queryParams=" + queryParams +
        ", tagged=" + tagged +
        '}';
  }
}
