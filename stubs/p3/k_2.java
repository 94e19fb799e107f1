// Stand-in for Google Play services' Objects helper.
package p3;

import java.util.Objects;

public final class k_2 {
    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
