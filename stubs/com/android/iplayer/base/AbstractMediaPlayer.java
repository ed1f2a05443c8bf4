// Stand-in for the com.android.iplayer library (not served): a playback core.
package com.android.iplayer.base;

import com.android.iplayer.widget.VideoPlayer;

public abstract class AbstractMediaPlayer {

    /** Loads the url and tells the player its state; zoom model 0 fits the video to the surface, 1 crops it to fill. */
    public abstract void prepareAsync(VideoPlayer player, String url, boolean loop, int zoomModel) throws Exception;

    public abstract void start();

    public abstract void pause();

    public abstract void release();

    public abstract long getCurrentPosition();

    public abstract long getDuration();
}
