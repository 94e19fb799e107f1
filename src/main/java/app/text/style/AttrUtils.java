/*
 * Resolves colour lists and drawables from styled attributes, preferring a lookup of the
 * attribute's resource id through ContextResources and falling back to the attribute array's own
 * getter.
 */
package app.text.style;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.n1_2;

import compat.ContextResources;

public final class AttrUtils
{
    /**
     * Falls back to typedArray.getColorStateList when the index has no value, its resource id is
     * 0, or the ContextResources lookup returns null.
     */
    public static ColorStateList resolveColorStateList(Context context, TypedArray typedArray, int index)
    {
        if (typedArray.hasValue(index))
        {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0)
            {
                ColorStateList colorStateList = ContextResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }
    
    /**
     * Same steps and fallbacks as resolveColorStateList, reading through the n1_2 wrapper instead
     * of a TypedArray.
     */
    public static ColorStateList resolveColorStateListCompat(Context context, n1_2 attributes, int index)
    {
        if (attributes.l(index))
        {
            int resourceId = attributes.i(index, 0);
            if (resourceId != 0)
            {
                ColorStateList colorStateList = ContextResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return attributes.b(index);
    }
    
    /**
     * Drawable counterpart: ContextResources.Drawables is tried first for a non-zero resource id,
     * otherwise typedArray.getDrawable decides.
     */
    public static Drawable resolveDrawable(Context context, TypedArray typedArray, int index)
    {
        if (typedArray.hasValue(index))
        {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0)
            {
                Drawable drawable = ContextResources.Drawables.getDrawable(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return typedArray.getDrawable(index);
    }
    
    /**
     * True from 1.3 upward: a font scale of 1.3 counts as large, 1.15 does not.
     */
    public static boolean isLargeFontScale(Context context)
    {
        return context.getResources().getConfiguration().fontScale >= 1.3F;
    }
}
