/*
 * Declares six callbacks: three take a yn, one takes nothing, and two take a boolean.
 */
package com.google.android.gms.internal.ads;

public interface oo0 {

    void F(yn ad);

    void G(yn ad);

    void N(yn ad);

    void f();

    void k(boolean value);

    void m(boolean value);
}
