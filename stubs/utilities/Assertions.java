// Stand-in for the Firebase database client's Utilities assertions.
package utilities;

public final class Assertions {
    public static void hardAssert(boolean condition) {
        assertWithMessage("hardAssert failed", condition);
    }

    /** Throws an AssertionError with the message when the condition is false. */
    public static void assertWithMessage(String message, boolean condition) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }
}
