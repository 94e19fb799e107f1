/*
 * Pager whose swiping can be switched off: while pagingEnabled is false, both touch methods return
 * false without calling super, so swipes are neither intercepted nor handled.
 */
package fun.dev.audioequalizer.bluetoothearbudtest.musical.team.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.pager.SwipePager;

public class StyleViewPager extends SwipePager {

    /**
     * Starts true, so paging works until setPagingEnabled(false) is called.
     */
    public boolean pagingEnabled = true;

    public StyleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}
