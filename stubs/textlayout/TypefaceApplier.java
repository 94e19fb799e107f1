// Stand-in for Material's typeface target: the text layout helper that fonts are applied to.
package textlayout;

import app.text.style.FontCallbackProxy;

public final class TypefaceApplier implements FontCallbackProxy.TypefaceTarget {
    public final TextLayoutHelper helper;

    public TypefaceApplier(TextLayoutHelper helper) {
        this.helper = helper;
    }
}
