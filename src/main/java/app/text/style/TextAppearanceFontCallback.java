/*
 * Wraps a caller's FontCallback so a font that arrives later is applied to the stored paint
 * through the stored appearance's applyFont before the caller hears of it.
 */
package app.text.style;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import typefaces.FontCallback;

public final class TextAppearanceFontCallback
        extends FontCallback {
    public final TextAppearance appearance;
    public final Context context;
    public final TextPaint paint;
    public final FontCallback callback;

    public TextAppearanceFontCallback(TextAppearance textAppearance, Context context, TextPaint textPaint, FontCallback fontCallback)
    {
        this.appearance = textAppearance;
        this.context = context;
        this.paint = textPaint;
        this.callback = fontCallback;
    }

    @Override
    public final void onFontRetrievalFailed(int reason)
    {
        // Failures are only forwarded; the paint keeps the fallback face set before the fetch.
        this.callback.onFontRetrievalFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously)
    {
        // Applied first so the paint already uses the new face when the wrapped callback runs.
        this.appearance.applyFont(this.context, this.paint, typeface);
        this.callback.onFontRetrieved(typeface, fontResolvedSynchronously);
    }
}
