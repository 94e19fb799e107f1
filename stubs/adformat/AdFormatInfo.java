// Stand-in for the ad library's ad format description; app.ads.info.AdInfo only names the type.
package adformat;

public final class AdFormatInfo {
}
