// Stand-in for the com.android.iplayer library (not served): the player view. It makes the core (by default on
// Android's MediaPlayer), hands it the url, plays once prepared and tells the controller each state. It renders no
// picture: no surface is handed on.
package com.android.iplayer.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.android.iplayer.base.AbstractMediaPlayer;
import com.android.iplayer.base.BaseController;
import com.android.iplayer.controller.VideoController;
import com.android.iplayer.listener.OnPlayerEventListener;

public class VideoPlayer extends FrameLayout {

    public static final int STATE_RESET = 0, STATE_PREPARING = 1, STATE_PREPARED = 2, STATE_PLAYING = 3,
            STATE_PAUSED = 4, STATE_ERROR = 5;

    private BaseController controller;
    private OnPlayerEventListener playerEventListener;
    private AbstractMediaPlayer mediaPlayer;
    private String dataSource;
    private boolean loop;
    private int zoomModel, progressSpace = 1000, state;
    private final Runnable progress = () -> {
        controller.onProgress(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());
        postDelayed(this.progress, progressSpace);
    };

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setController(BaseController controller) {
        this.controller = controller;
        addView(controller);
    }

    public VideoController createController() {
        setController(new VideoController(getContext()));
        return (VideoController) controller;
    }

    public BaseController getController() {
        return controller;
    }

    public void setOnPlayerActionListener(OnPlayerEventListener listener) {
        playerEventListener = listener;
    }

    public void setDataSource(String url) {
        dataSource = url;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setZoomModel(int zoomModel) {
        this.zoomModel = zoomModel;
    }

    public void setProgressCallBackSpaceMilliss(int milliseconds) {
        progressSpace = milliseconds;
    }

    public void prepareAsync() {
        AbstractMediaPlayer core = playerEventListener == null ? null : playerEventListener.createMediaPlayer();
        mediaPlayer = core != null ? core : new MediaPlayerCore();
        setState(STATE_PREPARING, null);
        try {
            mediaPlayer.prepareAsync(this, dataSource, loop, zoomModel);
        } catch (Exception e) {
            setState(STATE_ERROR, e.toString());
        }
    }

    public void onPause() {
        if (state == STATE_PLAYING) {
            mediaPlayer.pause();
            setState(STATE_PAUSED, null);
        }
    }

    public void onResume() {
        if (state == STATE_PAUSED) onPlayerState(STATE_PREPARED, null);
    }

    public void onReset() {
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = null;
        setState(STATE_RESET, null);
    }

    public void onStop() {
        onReset();
    }

    public void onDestroy() {
        onReset();
    }

    private void setState(int state, String message) {
        this.state = state;
        removeCallbacks(progress);
        if (controller != null) controller.onState(state, message);
        if (controller != null && state == STATE_PLAYING) post(progress);
    }

    /** From the core: STATE_PREPARED or STATE_ERROR. */
    public void onPlayerState(int state, String message) {
        if (state == STATE_PREPARED) mediaPlayer.start();
        setState(state == STATE_PREPARED ? STATE_PLAYING : state, message);
    }

    /** The default core, on Android's MediaPlayer. */
    private class MediaPlayerCore extends AbstractMediaPlayer {

        private final MediaPlayer mediaPlayer = new MediaPlayer();

        @Override
        public void prepareAsync(VideoPlayer player, String url, boolean loop, int zoomModel) throws Exception {
            mediaPlayer.setOnPreparedListener(mp -> onPlayerState(STATE_PREPARED, null));
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                onPlayerState(STATE_ERROR, "MediaPlayer error " + what + ", " + extra);
                return true;
            });
            mediaPlayer.setLooping(loop);
            mediaPlayer.setDataSource(getContext(), Uri.parse(url));
            mediaPlayer.setVideoScalingMode(zoomModel == 1 ? MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING : MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            mediaPlayer.prepareAsync();
        }

        @Override
        public void start() {
            mediaPlayer.start();
        }

        @Override
        public void pause() {
            mediaPlayer.pause();
        }

        @Override
        public void release() {
            mediaPlayer.release();
        }

        @Override
        public long getCurrentPosition() {
            return mediaPlayer.getCurrentPosition();
        }

        @Override
        public long getDuration() {
            return mediaPlayer.getDuration();
        }
    }
}
