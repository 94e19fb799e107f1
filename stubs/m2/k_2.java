// Stand-in for the Google Mobile Ads SDK's load error; the test ad never fails to load, so none is made.
package m2;

/**
 * Holds no code or message, unlike the SDK's load error.
 */
public final class k_2 {
}
