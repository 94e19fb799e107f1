// Stand-in for the Google Mobile Ads SDK's loaded native ad.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

import t2.c3_2;

public final class d20 {
    /** An image asset. */
    public static final class Image {
        public final Drawable b;

        public Image(Drawable drawable) {
            b = drawable;
        }
    }

    public final String headline;
    public final String body;
    public final String callToAction;
    public final String store;
    public final Image c; // the icon; null when there is none
    public final c3_2 mediaContent;

    public d20(String headline, String body, String callToAction, String store, Image icon, c3_2 mediaContent) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.store = store;
        this.c = icon;
        this.mediaContent = mediaContent;
    }

    public final String b() {
        return headline;
    }

    public final String a() {
        return body;
    }

    public final String e() {
        return callToAction;
    }

    public final String g() {
        return store;
    }

    public final c3_2 f() {
        return mediaContent;
    }
}
