/*
 * Radio button whose button tint comes either from an explicit tint attribute or, when the boolean
 * attribute at index 1 is set, from a four-entry color list built from theme attributes. The
 * constructor reads the styled attributes against the view's own context, onAttachedToWindow
 * applies the theme list only when no tint is present yet, and setUseMaterialThemeColors switches
 * between that list and no tint. The built list is cached in tintList and shared by every later
 * call.
 */
package app.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.w_2;

import app.text.style.AttrUtils;

import com.google.android.gms.internal.ads.sj;

import compat.ButtonTints;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.R;

import res.Styleables;

import themes.ThemeAttributes;

/**
 * A radio button that uses Material theming attributes.
 */
public final class MaterialRadioButton extends w_2 {

  /**
   * Each row fixes both the enabled and checked states, so at most one row matches a given state;
   * row i takes its color from entry i of the array built in getMaterialThemeColorsTintList.
   */
  public static final int[][] checkedStates = new int[][] {
    new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
    new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
    new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
    new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
  };

  /**
   * Built on first use and kept; nothing rebuilds it.
   */
  public ColorStateList tintList;
  /**
   * Set from attribute index 1 (default false) in the constructor and by
   * setUseMaterialThemeColors, then read on attach.
   */
  public boolean useMaterialThemeColors;

  public MaterialRadioButton(Context context, AttributeSet attrs) {
    super(
        overlay.ThemeOverlay.wrap(
            context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
        attrs);

    // The context passed to super is the one wrap returned, so attributes are read from the view's
    // own context rather than the caller's.
    context = getContext();

    TypedArray a =
        ThemeAttributes.obtainStyledAttributes(
            context,
            attrs,
            Styleables.MATERIAL_RADIO_BUTTON,
            R.attr.radioButtonStyle,
            R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

    // index 0: button tint
    if (a.hasValue(0)) {
      ButtonTints.Impl.setButtonTintList(this, AttrUtils.resolveColorStateList(context, a, 0));
    }

    // index 1: whether to use the Material theme colors
    useMaterialThemeColors = a.getBoolean(1, false);
    // The TypedArray must not be read after recycle, so this comes after the last lookup.
    a.recycle();
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Applying the theme list here, and only when no tint is present, lets a tint set from XML or
    // code win over the theme colors.
    if (useMaterialThemeColors && ButtonTints.Impl.getButtonTintList(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  /**
   * Whether this view should use Material color for its button tint.
   *
   * @param useMaterialThemeColors whether this view should use Material color for its button tint.
   */
  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;

    // Passing false clears the tint to null; it does not restore a tint given in XML.
    ButtonTints.Impl.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    if (tintList == null) {
      int controlActivatedColor = sj.f(this, R.attr.colorControlActivated);
      int onSurfaceColor = sj.f(this, R.attr.colorOnSurface);
      int surfaceColor = sj.f(this, R.attr.colorSurface);

      // Entries pair with checkedStates: 0 enabled and checked, 1 enabled and unchecked, 2
      // disabled and checked, 3 disabled and unchecked; entries 2 and 3 use identical arguments,
      // so a disabled button looks the same checked or not.
      int[] tintColors = new int[4];
      tintColors[0] = sj.i(1f, surfaceColor, controlActivatedColor);
      tintColors[1] = sj.i(.54f, surfaceColor, onSurfaceColor);
      tintColors[2] = sj.i(.38f, surfaceColor, onSurfaceColor);
      tintColors[3] = sj.i(.38f, surfaceColor, onSurfaceColor);

      tintList = new ColorStateList(checkedStates, tintColors);
    }
    return tintList;
  }
}
