// Stand-in for AndroidX ViewPager: pages of fragments, one in front, moved by a horizontal swipe.
package app.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.fragment.app.o;
import androidx.fragment.app.o0_2;

import java.util.List;

public class SwipePager extends FrameLayout {

    /**
     * The callbacks carry no position or offset, unlike ViewPager's OnPageChangeListener, whose
     * onPageSelected, onPageScrolled and onPageScrollStateChanged receive them.
     */
    public interface PageChangeCallback {
        void onPageChanged();

        /** 0 idle, 1 dragging, 2 settling. */
        void onScrollStateChanged(int state);

        void onScrolled();
    }

    /** Told on every page change; null until a caller makes it. */
    public List<PageChangeCallback> pageChangeCallbacks;
    public o0_2 adapter;
    public int currentItem;
    /** The created pages by position: the current one and its neighbours. */
    public final SparseArray<o> pages = new SparseArray<>();
    public final int touchSlop;
    public float downX;
    public float downY;
    public boolean dragging;

    public SwipePager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(o0_2 adapter) {
        while (pages.size() > 0) {
            drop(pages.keyAt(0));
        }
        this.adapter = adapter;
        currentItem = 0;
        populate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        // Reports settling and idle even when the item does not change, while ViewPager returns
        // without telling its listeners when the item is already current.
        tell(2);
        moveTo(item);
        tell(0);
    }

    /** Keeps the current page and its neighbours created and drops the others. */
    public void populate() {
        for (int i = pages.size() - 1; i >= 0; i--) {
            if (Math.abs(pages.keyAt(i) - currentItem) > 1) {
                drop(pages.keyAt(i));
            }
        }
        for (int position = currentItem - 1; position <= currentItem + 1; position++) {
            if (position < 0 || position >= adapter.getCount() || pages.get(position) != null) {
                continue;
            }
            o fragment = adapter.getItem(position);
            pages.put(position, fragment);
            adapter.fragmentManager.add(fragment);
            fragment.view = fragment.x(LayoutInflater.from(getContext()), this, null);
            if (fragment.view != null) {
                addView(fragment.view);
            }
        }
        for (int i = 0; i < pages.size(); i++) {
            o fragment = pages.valueAt(i);
            boolean primary = pages.keyAt(i) == currentItem;
            fragment.R(primary);
            if (fragment.view != null) {
                // Pages that are not current are stacked and hidden, while ViewPager lays pages
                // side by side and scrolls between them.
                fragment.view.setVisibility(primary ? View.VISIBLE : View.GONE);
            }
        }
    }

    public void drop(int position) {
        o fragment = pages.get(position);
        pages.remove(position);
        if (fragment.view != null) {
            removeView(fragment.view);
        }
        adapter.fragmentManager.remove(fragment);
    }

    public void moveTo(int item) {
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        populate();
        if (pageChangeCallbacks != null) {
            for (PageChangeCallback callback : pageChangeCallbacks) {
                callback.onPageChanged();
            }
        }
    }

    /** Tells the callbacks a scroll state, or with -1 that the page scrolled. */
    public void tell(int state) {
        if (pageChangeCallbacks != null) {
            for (PageChangeCallback callback : pageChangeCallbacks) {
                if (state == -1) {
                    callback.onScrolled();
                } else {
                    callback.onScrollStateChanged(state);
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return track(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        return true;
    }

    /** Follows a swipe; true while a horizontal drag is under way. */
    public boolean track(MotionEvent event) {
        float dx = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Does not first check for a child that can scroll horizontally, unlike ViewPager.
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    dragging = true;
                    tell(1);
                }
                if (dragging) {
                    tell(-1);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    tell(2);
                    // a swipe over a quarter of the width moves one page
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dx) > getWidth() / 4f) {
                        moveTo(dx < 0 ? currentItem + 1 : currentItem - 1);
                    }
                    tell(0);
                    return true;
                }
                break;
        }
        return dragging;
    }
}
