// Stand-in for Google Play services' client connection listeners; the stand-in client never connects.
package p3;

/**
 * Both interfaces declare no methods, unlike Play services' listeners with onConnected and
 * onConnectionFailed.
 */
public final class b_2 {
    /** Told of connection events. */
    public interface a_2 {
    }

    /** Told of a failed connection. */
    public interface b_3 {
    }
}
