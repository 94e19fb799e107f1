/*
 * Builds the Binaural Test title as styled text by parsing it as HTML in compact mode.
 */
package titles;

import android.text.Html;
import android.text.Spanned;

public final class BinauralTestText
{
    /**
     * This overload needs API 24.
     */
    public static Spanned getBinauralTestText()
    {
        return Html.fromHtml("Binaural Test", Html.FROM_HTML_MODE_COMPACT);
    }
}
