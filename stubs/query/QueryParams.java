// Stand-in for the Firebase database client's QueryParams: the parameters of a query.
package query;

/**
 * Holds no limit, range or index, unlike the Firebase client's QueryParams.
 */
public final class QueryParams {
}
