/*
 * Builds a MaterialRadioButton inside a themed activity and checks which button tint it ends up
 * with. A tint from attributes is kept, and with none given the tint is built per state from the
 * theme's colors. Turning theme colors off, by setter or by attribute, leaves no tint.
 */
package app.radio;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.widget.LinearLayout;
import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MaterialRadioButtonTest {
    /**
     * Framework state attribute ids used to build the state sets for color lookups.
     */
    static final int ENABLED = android.R.attr.state_enabled, CHECKED = android.R.attr.state_checked;

    /** A radio button with the given attributes (none when both are null), shown in an activity of the app's theme. */
    MaterialRadioButton shown(String buttonTint, String useMaterialThemeColors) {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        // The theme is set before setup so the activity's views resolve attributes against the app
        // theme.
        controller.get().setTheme(R.style.AppTheme);
        Activity activity = controller.setup().get();
        // With both arguments null no attribute set is passed, so the button relies only on its
        // default style and the theme.
        MaterialRadioButton button = new MaterialRadioButton(activity, buttonTint == null && useMaterialThemeColors == null ? null
                : Robolectric.buildAttributeSet().addAttribute(R.attr.buttonTint, buttonTint).addAttribute(R.attr.useMaterialThemeColors, useMaterialThemeColors).build());
        LinearLayout root = new LinearLayout(activity);
        // Putting the button in the activity's content view attaches it to a window, which the
        // first test checks.
        root.addView(button);
        activity.setContentView(root);
        return button;
    }

    @Test
    public void tintFromXmlIsKept() {
        MaterialRadioButton button = shown("#ff0000", "true");
        assertTrue(button.isAttachedToWindow());
        // The explicit red tint comes back as the default color, so theme colors do not override
        // it.
        assertEquals(0xffff0000, button.getButtonTintList().getDefaultColor());
    }

    @Test
    public void tintFromThemeColors() {
        // a plain button takes them from its default style
        MaterialRadioButton button = shown(null, null);
        ColorStateList tint = button.getButtonTintList();
        // colorControlActivated #1565c0; colorOnSurface #212121 at .54 and .38 over colorSurface white
        assertEquals(0xff1565c0, tint.getColorForState(new int[] {ENABLED, CHECKED}, 0));
        // For enabled but unchecked, 0x21 at .54 over 0xff gives about 135, which is 0x87, per
        // channel.
        assertEquals(0xff878787, tint.getColorForState(new int[] {ENABLED}, 0));
        // Without the enabled state the .38 color applies whether checked or not: 0x21 at .38 over
        // 0xff gives about 171, which is 0xab.
        assertEquals(0xffababab, tint.getColorForState(new int[] {CHECKED}, 0));
        assertEquals(0xffababab, tint.getColorForState(new int[0], 0));
        // Turning the option off after construction clears the tint it had set.
        button.setUseMaterialThemeColors(false);
        assertNull(button.getButtonTintList());
        assertNull(shown(null, "false").getButtonTintList());
    }
}
