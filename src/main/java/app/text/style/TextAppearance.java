/*
 * Reads a text appearance style once in the constructor and applies it to TextPaint objects. Font
 * resolution works through shared state: resolvedFont holds the current typeface and fontResolved
 * marks that no further loading is needed. updateMeasureState uses the font directly when
 * isFontAvailable finds it; otherwise it paints with a fallback from applyFallbackTypeface and
 * calls fetchFont, whose later result reaches applyFont through TextAppearanceFontCallback.
 * updateDrawState adds text and shadow colours on top.
 */
package app.text.style;

import android.provider.FontsContract;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import typefaces.FontCallback;
import res.FontResources;
import res.Styleables;

public final class TextAppearance
{
    public float textSize;
    public ColorStateList textColor;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final String familyName;
    public final boolean hasLetterSpacing;
    public final int fontFamily;
    public final int fontId;
    public final int textStyle;
    public final float letterSpacing;
    public boolean fontResolved = false;
    public Typeface resolvedFont;

    public TextAppearance(Context context, int resId) {
        // Indices refer to positions in Styleables.TEXT_APPEARANCE; this array is recycled before
        // a is reassigned to the second styleable.
        TypedArray a = context.obtainStyledAttributes(resId, Styleables.TEXT_APPEARANCE);

        this.textSize = a.getDimension(0, 0.0F);
        this.textColor = AttrUtils.resolveColorStateList(context, a, 3);

        AttrUtils.resolveColorStateList(context, a, 4);
        AttrUtils.resolveColorStateList(context, a, 5);
        this.textStyle = a.getInt(2, 0);

        // Defaults to 1, which applyFallbackTypeface maps to sans serif.
        this.fontFamily = a.getInt(1, 1);

        // font attribute: index 12 when set, otherwise index 10
        int fontIndex = 10;
        if (a.hasValue(12)) {
            fontIndex = 12;
        }
        // fontId and familyName come from the same index; fontId is 0 when that value is not a
        // resource reference, and fetchFont then treats the font as resolved without loading.
        this.fontId = a.getResourceId(fontIndex, 0);

        this.familyName = a.getString(fontIndex);

        a.getBoolean(14, false);

        this.shadowColor = AttrUtils.resolveColorStateList(context, a, 6);
        this.shadowDx = a.getFloat(7, 0.0F);
        this.shadowDy = a.getFloat(8, 0.0F);
        this.shadowRadius = a.getFloat(9, 0.0F);
        a.recycle();

        a = context.obtainStyledAttributes(resId, Styleables.TEXT_APPEARANCE_SPACING);
        // Letter spacing comes from a separate styleable; hasLetterSpacing keeps an unset value
        // from overriding the paint's spacing in applyFont.
        this.hasLetterSpacing = a.hasValue(0);
        this.letterSpacing = a.getFloat(0, 0.0F);
        a.recycle();
    }

    /**
     * Reports synchronously with true when the font loads at once or no font id exists; otherwise
     * later from the loader's onLoaded or onFailed, or at once with a failure code if loading
     * throws.
     */
    public final void fetchFont(Context context, final FontCallback callback) {
        // An available font is loaded and cached here, which sets fontResolved; otherwise the
        // fallback is prepared first so it can be reported.
        if (isFontAvailable(context)) {
            loadFontSync(context);
        } else {
            applyFallbackTypeface();
        }

        if (this.fontId == 0) {
            this.fontResolved = true;
        }

        if (this.fontResolved) {
            callback.onFontRetrieved(this.resolvedFont, true);
            return;
        }

        try
        {
            FontResources.FontLoadCallback resourceCallback = new FontResources.FontLoadCallback() {
                @Override
                public final void onFailed(int reason) {
                    TextAppearance.this.fontResolved = true;
                    callback.onFontRetrievalFailed(reason);
                }

                @Override
                public final void onLoaded(Typeface typeface) {
                    TextAppearance ta = TextAppearance.this;
                    // The loaded face is re-created with textStyle before caching, so later
                    // loadFontSync calls return the styled face.
                    ta.resolvedFont = Typeface.create(typeface, ta.textStyle);
                    ta.fontResolved = true;
                    callback.onFontRetrieved(ta.resolvedFont, false);
                }
            };
            // A restricted context skips loading and posts failure code -4 to the same callback.
            if (context.isRestricted()) {
                resourceCallback.postFailure(-4);
            } else {
                FontResources.loadFont(context, this.fontId, new TypedValue(), 0, resourceCallback, false, false);
            }
        }
        catch (Resources.NotFoundException e)
        {
            // A missing resource and any other error report different codes. Both mark the font
            // resolved.
            this.fontResolved = true;
            callback.onFontRetrievalFailed(FontsContract.FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND);
        }
        catch (Exception e)
        {
            Log.d("TextAppearance", "Error loading font " + this.familyName, e);
            this.fontResolved = true;
            callback.onFontRetrievalFailed(FontsContract.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
        }
    }

    /**
     * Probes the loader with no callback; false for fontId 0, for a restricted context, or when
     * the probe yields null.
     */
    public final boolean isFontAvailable(Context context) {
        Typeface likelyTypeface = null;
        int fontId = this.fontId;
        if (fontId != 0) {
            if (!context.isRestricted()) {
                TypedValue value = new TypedValue();
                likelyTypeface = FontResources.loadFont(context, fontId, value, 0, null, false, true);
            }
        }
        return likelyTypeface != null;
    }

    public final void updateMeasureState(Context context, TextPaint paint, FontCallback callback) {
        if (isFontAvailable(context)) {
            Typeface finalTypeface = loadFontSync(context);
            applyFont(context, paint, finalTypeface);
        } else {
            applyFallbackTypeface();
            applyFont(context, paint, this.resolvedFont);
            fetchFont(context, new TextAppearanceFontCallback(this, context, paint, callback));
        }
    }

    public final void applyFont(Context context, TextPaint paint, Typeface tf)
    {
        Configuration config = context.getResources().getConfiguration();
        // TypefaceAdjuster may substitute a face for the current configuration; a null result
        // keeps tf.
        Typeface specifiedTypeface = TypefaceAdjuster.adjust(config, tf);
        if (specifiedTypeface != null) {
            tf = specifiedTypeface;
        }
        paint.setTypeface(tf);
        // styles requested but missing from the typeface are faked on the paint
        int fakeStyle = this.textStyle & ~tf.getStyle();
        // Example: textStyle BOLD|ITALIC (3) on a face whose style is BOLD (1) gives 3 & ~1 = 2,
        // so no fake bold but a -0.25 skew for italic.
        paint.setFakeBoldText((fakeStyle & Typeface.BOLD) != 0);
        paint.setTextSkewX((fakeStyle & Typeface.ITALIC) != 0 ? -0.25F : 0.0F);
        paint.setTextSize(this.textSize);
        // Without the attribute, the paint's existing letter spacing is left unchanged.
        if (this.hasLetterSpacing) {
            paint.setLetterSpacing(this.letterSpacing);
        }
    }

    /**
     * Leaves an existing resolvedFont alone; otherwise tries familyName with textStyle, and only
     * when that gives null uses the system family chosen by fontFamily: 1 sans serif, 2 serif, 3
     * monospace, anything else the default face.
     */
    public final void applyFallbackTypeface() {
        if (this.resolvedFont == null) {
            String familyName = this.familyName;
            if (familyName != null) {
                this.resolvedFont = Typeface.create(familyName, this.textStyle);
            }
        }
        if (this.resolvedFont == null) {
            Typeface systemFont;
            switch (this.fontFamily) {
                case 1:
                    systemFont = Typeface.SANS_SERIF;
                    break;
                case 2:
                    systemFont = Typeface.SERIF;
                    break;
                case 3:
                    systemFont = Typeface.MONOSPACE;
                    break;
                default:
                    systemFont = Typeface.DEFAULT;
                    break;
            }
            this.resolvedFont = Typeface.create(systemFont, this.textStyle);
        }
    }

    /**
     * Loads at most once: after the first call fontResolved is set whatever the outcome, and later
     * calls return the cached face without retrying.
     */
    public final Typeface loadFontSync(Context context) {
        if (this.fontResolved) {
            return this.resolvedFont;
        }

        boolean loadedFontFromResources = false;
        if (!context.isRestricted()) try {
            Typeface fontFromResources = FontResources.getFont(context, this.fontId);
            this.resolvedFont = fontFromResources;
            loadedFontFromResources = fontFromResources != null;
            if (loadedFontFromResources) {
                this.resolvedFont = Typeface.create(this.resolvedFont, this.textStyle);
            }
        } catch (UnsupportedOperationException | Resources.NotFoundException ignored) {
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.familyName, e);
        }
        // Unsupported or missing resources are ignored silently and other errors logged; a null
        // resolvedFont left by any of these is then filled by the fallback.
        applyFallbackTypeface();
        this.fontResolved = true;
        return this.resolvedFont;
    }

    /**
     * Font, size and spacing come from updateMeasureState; then the text colour is picked for
     * drawState.drawableState, black when no textColor is set.
     */
    public final void updateDrawState(Context context, final TextPaint drawState, FontCallback callback) {
        updateMeasureState(context, drawState, callback);

        // Used when no text color is set.
        int fallbackColor = Color.BLACK;
        ColorStateList colorStateList = this.textColor;
        if (colorStateList != null) {
            fallbackColor = colorStateList.getColorForState(drawState.drawableState, colorStateList.getDefaultColor());
        }

        drawState.setColor(fallbackColor);

        // Shadow colour defaults to 0, fully transparent, when shadowColor is unset; radius and
        // offsets are applied either way.
        fallbackColor = 0;
        colorStateList = this.shadowColor;
        if (colorStateList != null) {
            fallbackColor = colorStateList.getColorForState(drawState.drawableState, colorStateList.getDefaultColor());
        }

        drawState.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, fallbackColor);
    }
}
