// Stand-in for AndroidX Core's CompoundButtonCompat button tint access.
package compat;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

public final class ButtonTints {
    public static final class Impl {
        /**
         * Calls the platform method directly, with none of CompoundButtonCompat's handling for API
         * levels below 21.
         */
        public static void setButtonTintList(CompoundButton button, ColorStateList tint) {
            button.setButtonTintList(tint);
        }

        public static ColorStateList getButtonTintList(CompoundButton button) {
            return button.getButtonTintList();
        }
    }
}
