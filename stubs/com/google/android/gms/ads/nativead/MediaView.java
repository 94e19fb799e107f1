// Stand-in for the Google Mobile Ads SDK's MediaView: the frame for a native ad's media.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import t2.c3_2;

public class MediaView extends FrameLayout {
    /** The media shown here; the test ad's has no image or video to draw. */
    private c3_2 mediaContent;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(c3_2 content) {
        // The content is only stored, while the SDK's MediaView draws its image or video.
        mediaContent = content;
    }
}
