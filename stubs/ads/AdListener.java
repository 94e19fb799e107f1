// Stand-in for the ad library's AdListener; every event has an empty default.
package ads;

public abstract class AdListener {
    /** An ad has loaded. */
    public void onAdLoaded() {
    }
}
