/*
 * Derives a typeface whose weight follows the system font weight adjustment, or returns null when
 * no new typeface is needed so the caller keeps its own.
 */
package app.text.style;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

public final class TypefaceAdjuster
{
    /**
     * The typeface with the configuration's font weight adjustment added to its weight, kept within
     * 1..1000. Null when there is no adjustment (unset, 0, or before Android 12).
     */
    public static Typeface adjust(Configuration configuration, Typeface typeface)
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return null;
        }
        int adjustment = configuration.fontWeightAdjustment;
        if (adjustment == Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED || adjustment == 0) {
            return null;
        }
        // Clamped to 1..1000: weight 400 with adjustment 300 gives 700, while 800 with 300 gives
        // 1100 and is cut to 1000.
        int weight = Math.min(Math.max(typeface.getWeight() + adjustment, 1), 1000);
        return Typeface.create(typeface, weight, typeface.isItalic());
    }
}
