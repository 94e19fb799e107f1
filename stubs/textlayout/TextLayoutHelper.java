// Stand-in for Material's text layout helper: the paint a view lays its text out with.
package textlayout;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.View;

import java.util.Objects;

public final class TextLayoutHelper {
    public final View view;
    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public TextLayoutHelper(View view) {
        this.view = view;
    }

    /** Sets the paint's typeface; true when it differs from the one the paint had. */
    public boolean applyTypeface(Typeface typeface) {
        if (Objects.equals(paint.getTypeface(), typeface)) {
            return false;
        }
        paint.setTypeface(typeface);
        return true;
    }

    /** Lays the view out again when forced or once it has a size; before that its first layout will. */
    public void recalculate(boolean force) {
        if (force || (view.getWidth() > 0 && view.getHeight() > 0)) {
            view.requestLayout();
            view.invalidate();
        }
    }
}
