// Stand-in for the generated name lookup of the realtime database's operation source types.
package androidx.activity;

public final class y_2 {
    /** The name of a source type: 1 User, 2 Server, any other value "null". */
    public static String b(int sourceType) {
        return sourceType == 1 ? "User" : sourceType == 2 ? "Server" : "null";
    }
}
