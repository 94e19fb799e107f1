// Stand-in for the Google Mobile Ads SDK's initialization-complete listener.
package r2;

public interface b_2 {
    /**
     * Takes no initialization status, unlike the SDK's listener.
     */
    void a();
}
