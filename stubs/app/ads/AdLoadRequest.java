// Stand-in for the Google Mobile Ads SDK's ad request and its builder.
package app.ads;

public final class AdLoadRequest {
    /** The test ad needs no request settings, so there is nothing to build up. */
    public static final class Builder {
    }

    public AdLoadRequest(Builder builder) {
    }
}
