package titles;

import android.text.Html;
import android.text.Spanned;

public final class HighTestText
{
    /**
     * Flag 63 is Html.FROM_HTML_MODE_COMPACT; this overload needs API 24.
     */
    public static Spanned getHighTestText()
    {
        return Html.fromHtml("High Test", 63);
    }
}
