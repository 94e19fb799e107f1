// Stand-in for Material's ThemeEnforcement: reads a view's styled attributes.
package themes;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class ThemeAttributes {
    public static TypedArray obtainStyledAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        // No theme check is made here, where ThemeEnforcement throws when the theme is not a
        // Material Components one.
        return context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
    }
}
