// Stand-in for AppCompat's AppCompatRadioButton: a radio button styled by the theme's radioButtonStyle.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.R;

public class w_2 extends RadioButton {
    public w_2(Context context, AttributeSet attrs) {
        // No button tint support, unlike AppCompatRadioButton.
        super(context, attrs, R.attr.radioButtonStyle);
    }
}
