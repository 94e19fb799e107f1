// Stand-in for Material Components' SnackbarContentLayout: the row holding a snackbar's message.
package com.google.android.material.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Takes the first child as the message view; Material's SnackbarContentLayout finds its message by
 * its own view id instead.
 */
public class SnackbarContentLayout extends LinearLayout implements Snackbar.ContentViewCallback {
    public SnackbarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView getMessageView() {
        return (TextView) getChildAt(0);
    }
}
