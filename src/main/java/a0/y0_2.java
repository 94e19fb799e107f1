package a0;

import android.text.Html;
import android.text.Spanned;

/**
 * The binaural test's title.
 */
public final class y0_2
{
    /**
     * Flag 63 is Html.FROM_HTML_MODE_COMPACT; this overload needs API 24.
     */
    public static Spanned c()
    {
        return Html.fromHtml("Binaural Test", 63);
    }
}
