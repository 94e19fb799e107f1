/*
 * Implements r2.b_2 with an empty a() that performs no work.
 */
package app.ui;

public final class NoOpListener implements r2.b_2 {
    @Override
    public final void a() {
        // Do nothing
    }
}
