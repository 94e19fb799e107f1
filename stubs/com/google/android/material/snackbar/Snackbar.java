// Stand-in for Material Components' Snackbar: a message bar at the bottom of a parent, for a time.
package com.google.android.material.snackbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.R;

public class Snackbar {
    /** The two theme attributes whose presence picks the Material layout. */
    public static final int[] B = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};

    /** The type of the content's callback. */
    public interface ContentViewCallback {
    }

    public final ViewGroup parent;
    /** The snackbar's own view; child 0 is the content. */
    public final FrameLayout i;
    /** Duration: -2 indefinite, -1 short, 0 long. */
    public int k;

    public Snackbar(Context context, ViewGroup parent, View content, ContentViewCallback callback) {
        this.parent = parent;
        i = new FrameLayout(context);
        i.setBackgroundColor(0xFF323232);
        i.addView(content);
    }

    /** Shows the bar at the bottom of the parent and takes it away when the duration has passed. */
    public void h() {
        // There is no queue or animation, unlike Material.
        parent.addView(i, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        // Any other duration counts as long here, while Material treats a positive value as that
        // many milliseconds.
        if (k != -2) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> parent.removeView(i), k == -1 ? 1500 : 2750);
        }
    }
}
