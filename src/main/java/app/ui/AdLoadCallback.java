package app.ui;

/**
 * Subclass of ads.AdListener that overrides nothing and keeps all inherited behaviour.
 */
public final class AdLoadCallback extends ads.AdListener {
}
