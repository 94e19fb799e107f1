/*
 * Checks TextAppearance reading a text style and applying it to a TextPaint: size, color, shadow
 * and typeface, plus the asynchronous font lookup reported through FontCallback, including a proxy
 * that can be cancelled. It also checks the font weight adjustment taken from the configuration
 * and the AttrUtils helpers for drawables, colors and font scale. The shared context carries the
 * app theme so theme attribute references in styles resolve. Every callback result lands in
 * reports in arrival order.
 */
package app.text.style;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.TextPaint;
import android.view.ContextThemeWrapper;
import android.widget.TextView;
import androidx.appcompat.widget.n1_2;
import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import textlayout.TextLayoutHelper;
import textlayout.TypefaceApplier;
import typefaces.FontCallback;

@RunWith(RobolectricTestRunner.class)
public class TextAppearanceTest {
    final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    /**
     * Holds each typeface retrieved or failure reason reported, in order, so a test can check the
     * whole sequence.
     */
    final List<Object> reports = new ArrayList<>();
    final FontCallback callback = new FontCallback() {
        public void onFontRetrieved(Typeface typeface, boolean synchronous) { reports.add(typeface); }
        public void onFontRetrievalFailed(int reason) { reports.add(reason); }
    };

    TextPaint draw(Context context, int style) {
        TextPaint paint = new TextPaint();
        // The negated enabled attribute describes a state without enabled, and it is set before
        // the style is applied.
        paint.drawableState = new int[] {-android.R.attr.state_enabled};
        // Set beforehand so the test can show that a style setting no letter spacing leaves it at
        // .1.
        paint.setLetterSpacing(.1f);
        new TextAppearance(context, style).updateDrawState(context, paint, callback);
        // Font results may be posted to the main looper, so idling runs them and reports is
        // complete when this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return paint;
    }

    @Test
    public void drawState() {
        // 28sp, textColor ?textColorTertiary, shadow #ff000000 dy 1 radius 5, no font
        TextPaint paint = draw(context, context.getResources().getIdentifier("TextAppearance.SlidingTabNormal", "style", "android"));
        assertEquals(28f, paint.getTextSize(), 0);
        // The tertiary text color as resolved for the state set above.
        assertEquals(0x24000000, paint.getColor());
        assertEquals(5f, paint.getShadowLayerRadius(), 0);
        assertEquals(1f, paint.getShadowLayerDy(), 0);
        assertEquals(0xff000000, paint.getShadowLayerColor());
        assertEquals(.1f, paint.getLetterSpacing(), 0);
        // A style without a font still reports one typeface, the sans-serif default.
        assertEquals(List.of(Typeface.SANS_SERIF), reports);
    }

    @Test
    public void fonts() throws Exception {
        TextPaint paint = draw(context, R.style.TopBarTitle);
        Typeface bold = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        assertEquals(bold, paint.getTypeface());
        assertEquals(0xffffffff, paint.getColor());
        // Applying the bold style over MONOSPACE turns on fake bold on the paint.
        new TextAppearance(context, R.style.TopBarTitle).applyFont(context, paint, Typeface.MONOSPACE);
        assertTrue(paint.isFakeBoldText());
        // fontFamily is the string "sans-serif-medium": no font resource
        paint = draw(context, android.R.style.TextAppearance_Material_Button);
        assertEquals(Typeface.create("sans-serif-medium", Typeface.NORMAL), paint.getTypeface());
        draw(context.createPackageContext(context.getPackageName(), Context.CONTEXT_RESTRICTED), android.R.style.TextAppearance_Material_Button);
        // Only the first draw reported a typeface; the others added the failure reasons 1 and -4.
        assertEquals(List.of(bold, 1, -4), reports);

        TextLayoutHelper helper = new TextLayoutHelper(new TextView(context));
        // The proxy passes results to a TypefaceApplier for the helper's paint and holds MONOSPACE
        // as its fallback.
        FontCallbackProxy proxy = new FontCallbackProxy(new TypefaceApplier(helper), Typeface.MONOSPACE);
        new TextAppearance(context, R.style.TopBarTitle).fetchFont(context, proxy);
        assertEquals(bold, helper.paint.getTypeface());
        new TextAppearance(context, android.R.style.TextAppearance_Material_Button).fetchFont(context, proxy);
        // The button style's font is not a resource, so the fallback is applied.
        assertEquals(Typeface.MONOSPACE, helper.paint.getTypeface());
        proxy.cancelled = true;
        // Once the proxy is cancelled, a late result is dropped and the paint keeps its typeface.
        proxy.onFontRetrieved(bold, false);
        assertEquals(Typeface.MONOSPACE, helper.paint.getTypeface());
    }

    @Test
    public void fontWeightAdjustment() {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.fontWeightAdjustment = 300;
        TextPaint paint = new TextPaint();
        // The adjustment of 300 added to the default weight of 400 gives 700.
        new TextAppearance(context, R.style.TopBarTitle).applyFont(context.createConfigurationContext(config), paint, Typeface.DEFAULT);
        assertEquals(700, paint.getTypeface().getWeight());
        config.fontWeightAdjustment = 800;
        // 400 plus 800 is 1200, which is held at the maximum weight of 1000.
        assertEquals(1000, TypefaceAdjuster.adjust(config, Typeface.DEFAULT).getWeight());
        config.fontWeightAdjustment = 0;
        // A zero adjustment leaves nothing to change and returns null.
        assertNull(TypefaceAdjuster.adjust(config, Typeface.DEFAULT));
    }

    @Test
    public void attrUtils() {
        TypedArray a = context.obtainStyledAttributes(R.style.BackButton, new int[] {android.R.attr.src, android.R.attr.textColor});
        // Index 0 holds src, which is a drawable; index 1 holds textColor, which gives no drawable
        // here.
        assertNotNull(AttrUtils.resolveDrawable(context, a, 0));
        assertNull(AttrUtils.resolveDrawable(context, a, 1));
        a = context.obtainStyledAttributes(android.R.style.TextAppearance_Material_Button, new int[] {android.R.attr.textColor});
        // n1_2 wraps the TypedArray for the compat lookup, and the button style's text color
        // defaults to 0xde000000.
        assertEquals(0xde000000, AttrUtils.resolveColorStateListCompat(context, new n1_2(a), 0).getDefaultColor());
        RuntimeEnvironment.setFontScale(1.3f);
        // A font scale of 1.3 counts as large and 1.15 does not, so the threshold lies between
        // them.
        assertTrue(AttrUtils.isLargeFontScale(context));
        RuntimeEnvironment.setFontScale(1.15f);
        assertFalse(AttrUtils.isLargeFontScale(context));
    }
}
