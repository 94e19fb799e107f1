// Stand-in for TedPermission's PermissionListener.
package p6;

/**
 * b() gets no list of the denied permissions, unlike TedPermission's onPermissionDenied.
 */
public interface a_2 {
    /** All permissions granted. */
    void a();

    /** Some permission denied. */
    void b();
}
