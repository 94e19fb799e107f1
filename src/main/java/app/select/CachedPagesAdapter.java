/*
 * Pager adapter that builds a new fragment for each requested position: five test pages in a fixed
 * order, then the result page. getCount returns pageLimit, so the pager asks for positions 0 to 5.
 */
package app.select;

import androidx.fragment.app.i0_2;
import androidx.fragment.app.o;
import androidx.fragment.app.o0_2;

import app.audio.test.BinauralTestFragment;
import app.audio.test.GoldenTestFragment;
import app.audio.test.HighTestFragment;
import app.audio.test.LowTestFragment;
import app.audio.test.ResultFragment;
import app.audio.test.StereoTestFragment;

/**
 * Pager adapter with a page limit of 6.
 */

public final class CachedPagesAdapter extends o0_2 {
    public final int pageLimit;

    public CachedPagesAdapter(i0_2 fm) {
        super(fm);
        // Must match the number of pages getItem handles; a larger value would send every extra
        // position to ResultFragment through the default case.
        pageLimit = 6;
    }

    /**
     * Five tests and the result page.
     */
    @Override
    public final int getCount() {
        return pageLimit;
    }

    @Override
    public final o getItem(int position) {
        switch (position) {
            case 0:
                return new HighTestFragment();
            case 1:
                return new LowTestFragment();
            case 2:
                return new StereoTestFragment();
            case 3:
                return new GoldenTestFragment();
            case 4:
                return new BinauralTestFragment();
            // Catches position 5 and any other value outside 0 to 4.
            default:
                // Page 5.
                return new ResultFragment();
        }
    }
}
