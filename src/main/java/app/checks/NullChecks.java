/*
 * Static guards that throw NullPointerException when an argument or a value is null. Each message
 * carries the given name or expression, so the failure points to the exact value that was missing.
 */
package app.checks;

public final class NullChecks {
    /** Throws a NullPointerException naming the parameter when value is null. */
    public static void checkParameterNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** Throws a NullPointerException naming the expression when its value is null. */
    public static void checkValueNotNull(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
