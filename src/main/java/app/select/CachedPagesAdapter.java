package app.select;

import androidx.fragment.app.i0_2;
import androidx.fragment.app.o0_2;

/**
 * Pager adapter with a page limit of 6.
 */

public final class CachedPagesAdapter extends o0_2 {
    public final int pageLimit;

    public CachedPagesAdapter(i0_2 fm) {
        super(fm);
        // Fixed at 6 for every instance. The constructor takes no limit.
        pageLimit = 6;
    }
}
