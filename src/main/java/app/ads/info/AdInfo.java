/*
 * Abstract description of an ad giving its unit id, format, request config and network name, with
 * empty Details and Media bases and a load listener that receives a d20.
 */
package app.ads.info;

import com.google.android.gms.internal.ads.d20;

import adconfig.RequestConfig;
import adformat.AdFormatInfo;

public abstract class AdInfo
{
    public abstract static class Details {}

    public abstract static class Media {}

    public static interface OnAdLoadedListener
    {
        public abstract void onAdLoaded(d20 ad);
    }



    public abstract String getAdUnitId();

    public abstract AdFormatInfo getAdFormat();

    public abstract RequestConfig getRequestConfig();

    public abstract String getNetworkName();
}
