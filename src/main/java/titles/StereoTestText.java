package titles;

import android.text.Html;
import android.text.Spanned;

public final class StereoTestText
{
    /**
     * Flag 63 is Html.FROM_HTML_MODE_COMPACT; this overload needs API 24.
     */
    public static Spanned getStereoTestText()
    {
        return Html.fromHtml("Stereo Test", 63);
    }
}
