// Stand-in for the ad library's initialization callback.
package adinit;

public interface AdCallback {
    void onInitialized();
}
