/*
 * Returns the stereo test title as styled text, parsed from a fixed HTML string in compact mode.
 */
package titles;

import android.text.Html;
import android.text.Spanned;

public final class StereoTestText
{
    /**
     * This overload needs API 24.
     */
    public static Spanned getStereoTestText()
    {
        return Html.fromHtml("Stereo Test", Html.FROM_HTML_MODE_COMPACT);
    }
}
