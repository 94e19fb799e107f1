/*
 * Extends a5.a_2 so that q() finishes the BudTestActivity reached through the owning handler,
 * while v() and A() do nothing.
 */
package app.ui;

public final class BudTestLoadCallback extends a5.a_2 {

    public final BudTestLoadHandler owner;

    public BudTestLoadCallback(BudTestLoadHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void q() {
        owner.activity.finish();
    }

    @Override
    public final void v() {
        // No operation
    }

    @Override
    public final void A() {
        // No operation
    }
}
