package app.ui;

/**
 * Subclass of m2.d_2 that overrides nothing and keeps all inherited behaviour.
 */
public final class AdLoadCallback extends m2.d_2 {
}
