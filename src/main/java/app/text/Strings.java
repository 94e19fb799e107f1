/*
 * Joins any number of values into one string through a single StringBuilder, appending a null part
 * as "null".
 */
package app.text;

public final class Strings {
    /** The parts' string forms joined in order. */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
