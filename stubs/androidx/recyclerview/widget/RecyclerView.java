// Stand-in for AndroidX RecyclerView: a scrolling list of rows that an adapter builds and binds.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import java.util.ArrayList;

public class RecyclerView extends ScrollView {
    public LinearLayoutManager layoutManager;
    public d_2 adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        removeAllViews();
        addView(layoutManager.rows);
        fill();
    }

    public void setAdapter(d_2 adapter) {
        if (this.adapter != null) {
            this.adapter.a.lists.remove(this);
        }
        this.adapter = adapter;
        // A null adapter fails here, unlike RecyclerView, which takes null to clear the list.
        adapter.a.lists.add(this);
        fill();
    }

    /** Builds and binds one row for each item. */
    public void fill() {
        if (layoutManager == null || adapter == null) {
            return;
        }
        layoutManager.rows.removeAllViews();
        for (int position = 0; position < adapter.a(); position++) {
            z holder = adapter.d(this);
            adapter.c(holder, position);
            layoutManager.rows.addView(holder.a);
        }
    }

    /** The adapter. */
    public abstract static class d_2 {
        public final DataObservers a = new DataObservers();

        /** The item count. */
        public abstract int a();

        /** A new row holder. */
        public abstract z d(RecyclerView parent);

        /** Binds the item at position to the holder. */
        public abstract void c(z holder, int position);
    }

    /** The lists showing an adapter. */
    public static final class DataObservers {
        public final ArrayList<RecyclerView> lists = new ArrayList<>();

        /** The data changed: every list redraws its rows. */
        public void b() {
            for (RecyclerView list : lists) {
                list.fill();
            }
        }
    }

    /** A row holder; a is its item view. */
    public static class z {
        public final View a;

        public z(View itemView) {
            a = itemView;
        }
    }
}
