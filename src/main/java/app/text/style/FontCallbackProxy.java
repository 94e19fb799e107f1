/*
 * Relays font callbacks to the TextLayoutHelper of the TypefaceApplier it was built with, unless
 * cancelled. A failure applies the typeface given at construction, a success the retrieved one;
 * either way recalculate(false) runs only when applyTypeface reports true.
 */
package app.text.style;

import android.graphics.Typeface;

import typefaces.FontCallback;
import textlayout.TextLayoutHelper;
import textlayout.TypefaceApplier;

public final class FontCallbackProxy extends FontCallback {
    public final TypefaceTarget holder;
    /**
     * Checked before each relay; nothing in this class sets it.
     */
    public boolean cancelled;
    public final Typeface typeface;

    @Override
    public final void onFontRetrievalFailed(int reason) {
        if (!cancelled) {
            // The constructor accepts only a TypefaceApplier, so this cast of holder holds.
            TextLayoutHelper helper = ((TypefaceApplier)holder).helper;
            if (helper.applyTypeface(typeface)) {
                helper.recalculate(false);
            }
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean synchronous) {
        if (!cancelled) {
            TextLayoutHelper helper = ((TypefaceApplier)holder).helper;
            if (helper.applyTypeface(typeface)) {
                helper.recalculate(false);
            }
        }
    }

    public FontCallbackProxy(TypefaceApplier holder, Typeface typeface) {
        this.typeface = typeface;
        this.holder = holder;
    }

    public interface TypefaceTarget {}
}
