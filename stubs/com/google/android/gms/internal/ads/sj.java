// Stand-in for Material's colour helpers (theme colour lookup and alpha compositing).
package com.google.android.gms.internal.ads;

import android.util.TypedValue;
import android.view.View;

public final class sj {
    /** The colour the view's theme gives the attribute; IllegalArgumentException when it has none. */
    public static int f(View view, int attr) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException("Theme has no value for attribute " + attr);
        }
        return value.resourceId != 0 ? view.getContext().getColor(value.resourceId) : value.data;
    }

    /** The foreground, its alpha scaled by alpha, laid over the background (source over). */
    public static int i(float alpha, int background, int foreground) {
        // Uses float maths with rounding, while ColorUtils.compositeColors, which Material's layer
        // uses, works in integers, so a channel can differ by one.
        float fa = (foreground >>> 24) / 255f * alpha;
        float ba = (background >>> 24) / 255f;
        float a = fa + ba * (1 - fa);
        if (a == 0) {
            return 0;
        }
        int color = Math.round(a * 255) << 24;
        for (int shift = 16; shift >= 0; shift -= 8) {
            float f = (foreground >> shift) & 0xFF;
            float b = (background >> shift) & 0xFF;
            color |= Math.round((f * fa + b * ba * (1 - fa)) / a) << shift;
        }
        return color;
    }
}
