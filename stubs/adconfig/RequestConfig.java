// Stand-in for the ad library's request configuration; app.ads.info.AdInfo only names the type.
package adconfig;

public final class RequestConfig {
}
