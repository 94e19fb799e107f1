/*
 * Holds an int and a boolean that clone copies field by field.
 */
package com.google.android.gms.internal.ads;

public final class ll1 implements Cloneable {

    public int k;
    public boolean j;

    @Override
    public final ll1 clone() {
        try {
            return (ll1) super.clone();
        } catch (CloneNotSupportedException e) {
            // Reached only if Object.clone rejects the class, which Cloneable prevents.
            throw new AssertionError();
        }
    }
}
