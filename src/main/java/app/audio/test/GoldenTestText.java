/*
 * Parses the fixed text "Golden Test" with Html.fromHtml in compact mode and returns the resulting
 * Spanned.
 */
package app.audio.test;

import android.text.Html;
import android.text.Spanned;

public final class GoldenTestText
{
    /**
     * This overload needs API 24.
     */
    public static Spanned getGoldenTestText()
    {
        return Html.fromHtml("Golden Test", Html.FROM_HTML_MODE_COMPACT);
    }
}
