// Stand-in for AppCompat's TintTypedArray: a TypedArray read through short-named calls.
package androidx.appcompat.widget;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public final class n1_2 {
    public final TypedArray array;

    public n1_2(TypedArray array) {
        this.array = array;
    }

    /** True when the attribute at index has a value. */
    public boolean l(int index) {
        return array.hasValue(index);
    }

    /** The resource id at index, or def. */
    public int i(int index, int def) {
        return array.getResourceId(index, def);
    }

    /** The colour state list at index, or null. */
    public ColorStateList b(int index) {
        // Reads the TypedArray directly, while AppCompat's TintTypedArray first resolves a
        // resource id through AppCompatResources.
        return array.getColorStateList(index);
    }
}
