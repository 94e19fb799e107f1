// Stand-in for Material's MaterialThemeOverlay: wraps a context in the theme overlay a view asks for.
package overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.R;

public final class ThemeOverlay {
    /**
     * The context with the materialThemeOverlay style (from attrs, defStyleAttr or defStyleRes)
     * laid over its theme; the context itself when none is set.
     */
    public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {R.attr.materialThemeOverlay}, defStyleAttr, defStyleRes);
        int overlay = a.getResourceId(0, 0);
        a.recycle();
        // Wraps again even when the context already carries this overlay, which
        // MaterialThemeOverlay would return as it is.
        return overlay == 0 ? context : new ContextThemeWrapper(context, overlay);
    }
}
