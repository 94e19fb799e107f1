// Stand-in for AndroidX Core's ContextCompat and ResourcesCompat resource loaders.
package compat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public final class ContextResources {
    /**
     * Calls Context directly, which needs API 23; ContextCompat also covers the levels below it.
     */
    public static ColorStateList getColorStateList(Context context, int id) {
        return context.getColorStateList(id);
    }

    public static final class Drawables {
        public static Drawable getDrawable(Context context, int id) {
            return context.getDrawable(id);
        }
    }
}
