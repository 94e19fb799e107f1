/*
 * Copies source from startIndex up to but not including endIndex into destination at
 * destinationOffset, after null-checking both arrays; System.arraycopy handles overlap within one
 * array.
 */
package app.deque;

import androidx.lifecycle.i0_2;

import app.checks.NullChecks;

public class ArrayCopy extends i0_2 {
    public static final void copyRange(int destinationOffset, int startIndex, int endIndex, Object[] source, Object[] destination) {
        NullChecks.checkParameterNotNull(source, "<this>");
        NullChecks.checkParameterNotNull(destination, "destination");
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

}
