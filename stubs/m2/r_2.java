// Stand-in for the Google Mobile Ads SDK's VideoController of an ad's media.
package m2;

import android.os.IInterface;

public final class r_2 {
    /** Told of video events; a video-less ad sends none. */
    public abstract static class VideoCallbacks {
    }

    public IInterface video; // the media's video; null when there is none
    public VideoCallbacks callbacks;

    public final void b(IInterface video) {
        this.video = video;
    }

    /**
     * Only stores the callbacks. The SDK's VideoCallbacks methods, such as onVideoStart and
     * onVideoEnd, do not exist here.
     */
    public final void a(VideoCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
