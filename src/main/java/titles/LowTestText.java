package titles;

import android.text.Html;
import android.text.Spanned;

public final class LowTestText
{
    /**
     * Flag 63 is Html.FROM_HTML_MODE_COMPACT; this overload needs API 24.
     */
    public static Spanned getLowTestText()
    {
        return Html.fromHtml("Low Test", 63);
    }
}
