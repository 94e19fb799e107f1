/*
 * Builds the High Test title as styled text by parsing it as HTML in compact mode.
 */
package titles;

import android.text.Html;
import android.text.Spanned;

public final class HighTestText
{
    /**
     * This overload needs API 24.
     */
    public static Spanned getHighTestText()
    {
        return Html.fromHtml("High Test", Html.FROM_HTML_MODE_COMPACT);
    }
}
