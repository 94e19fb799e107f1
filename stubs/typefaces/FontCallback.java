// Stand-in for AndroidX Core's ResourcesCompat.FontCallback: told when a requested font is ready. (Its package is
// not "fonts": a "fonts" folder on the class path hides the fonts of Robolectric's native graphics.)
package typefaces;

import android.graphics.Typeface;

public abstract class FontCallback {
    /** synchronous is true when the font was ready at the time of the request. */
    public abstract void onFontRetrieved(Typeface typeface, boolean synchronous);

    public abstract void onFontRetrievalFailed(int reason);
}
