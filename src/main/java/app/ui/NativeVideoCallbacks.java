package app.ui;

/**
 * Video callbacks of the exit dialog's native ad; the app does nothing on video events.
 */
public final class NativeVideoCallbacks extends m2.r_2.VideoCallbacks {
}
