// Stand-in for the styleable arrays of AppCompat and Material that TextAppearance and
// MaterialRadioButton read. obtainStyledAttributes needs each array in ascending attribute id order:
// framework attributes first, then the app's.
package res;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.R;

public final class Styleables {
    /**
     * 0 textSize, 1 typeface, 2 textStyle, 3 textColor, 4 textColorHint, 5 textColorLink,
     * 6 shadowColor, 7 shadowDx, 8 shadowDy, 9 shadowRadius, 10 android:fontFamily,
     * 11 textFontWeight, 12 fontFamily, 13 fontVariationSettings, 14 textAllCaps.
     */
    public static final int[] TEXT_APPEARANCE = {
        android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle,
        android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink,
        android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy,
        android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight,
        R.attr.fontFamily, R.attr.fontVariationSettings, R.attr.textAllCaps
    };

    /** 0 letterSpacing */
    public static final int[] TEXT_APPEARANCE_SPACING = {android.R.attr.letterSpacing};

    /** 0 buttonTint, 1 useMaterialThemeColors */
    public static final int[] MATERIAL_RADIO_BUTTON = {R.attr.buttonTint, R.attr.useMaterialThemeColors};
}
