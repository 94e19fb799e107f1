/*
 * Builds the Low Test title as styled text by parsing it as HTML in compact mode.
 */
package titles;

import android.text.Html;
import android.text.Spanned;

public final class LowTestText
{
    /**
     * This overload needs API 24.
     */
    public static Spanned getLowTestText()
    {
        return Html.fromHtml("Low Test", Html.FROM_HTML_MODE_COMPACT);
    }
}
