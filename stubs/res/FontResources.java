// Stand-in for AndroidX Core's ResourcesCompat font loading.
package res;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class FontResources {
    /** A TypedValue per thread for font lookups. */
    public static final ThreadLocal<TypedValue> TEMP_TYPED_VALUE = ThreadLocal.withInitial(TypedValue::new);

    /** fonts loaded so far, by resource id, per Resources */
    private static final Map<Resources, Map<Integer, Typeface>> LOADED = new WeakHashMap<>();

    /** Told on the main thread how a font load ended. */
    public abstract static class FontLoadCallback {
        public abstract void onLoaded(Typeface typeface);

        public abstract void onFailed(int reason);

        public final void postFailure(int reason) {
            new Handler(Looper.getMainLooper()).post(() -> onFailed(reason));
        }
    }

    /**
     * The font resource id in the given style, loaded once and kept. cachedOnly gives only a font
     * loaded before, or null. A callback also gets the result, or failure -3 when there is none.
     * A missing or non-font resource throws Resources.NotFoundException. value receives the
     * resource's value; fromLayoutInflater makes no difference here.
     */
    public static Typeface loadFont(Context context, int id, TypedValue value, int style,
            FontLoadCallback callback, boolean fromLayoutInflater, boolean cachedOnly) {
        Resources resources = context.getResources();
        Map<Integer, Typeface> fonts;
        synchronized (LOADED) {
            fonts = LOADED.computeIfAbsent(resources, r -> new HashMap<>());
        }
        Typeface font = fonts.get(id);
        if (font == null && !cachedOnly) {
            resources.getValue(id, value, true);
            // Goes through the platform's Resources.getFont, which needs API 26; ResourcesCompat
            // parses font resources itself and so also works on older levels.
            font = resources.getFont(id);
            fonts.put(id, font);
        }
        Typeface styled = font == null ? null : Typeface.create(font, style);
        if (callback != null) {
            if (styled != null) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(styled));
            } else {
                callback.postFailure(-3);
            }
        }
        return styled;
    }

    public static Typeface getFont(Context context, int id) {
        return loadFont(context, id, TEMP_TYPED_VALUE.get(), 0, null, false, false);
    }
}
