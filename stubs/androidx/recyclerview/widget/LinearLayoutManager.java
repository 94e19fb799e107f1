// Stand-in for AndroidX RecyclerView's LinearLayoutManager: rows one under another.
package androidx.recyclerview.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearLayoutManager {
    public final LinearLayout rows;

    public LinearLayoutManager(Context context) {
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
    }
}
