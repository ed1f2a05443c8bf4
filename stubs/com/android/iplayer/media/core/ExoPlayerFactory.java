// Stand-in for the com.android.iplayer library (not served): makes a core on ExoPlayer.
package com.android.iplayer.media.core;

import android.content.Context;

import com.android.iplayer.base.AbstractMediaPlayer;
import com.android.iplayer.widget.VideoPlayer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

public class ExoPlayerFactory {

    public static ExoPlayerFactory create() {
        return new ExoPlayerFactory();
    }

    public AbstractMediaPlayer createPlayer(Context context) {
        return new ExoMediaPlayer(new ExoPlayer.Builder(context).build());
    }

    private static class ExoMediaPlayer extends AbstractMediaPlayer implements Player.Listener {

        private final ExoPlayer exoPlayer;
        private VideoPlayer player;
        private boolean prepared;

        ExoMediaPlayer(ExoPlayer exoPlayer) {
            this.exoPlayer = exoPlayer;
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            if (playbackState == Player.STATE_READY && !prepared) {
                prepared = true;
                player.onPlayerState(VideoPlayer.STATE_PREPARED, null);
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            player.onPlayerState(VideoPlayer.STATE_ERROR, error.getMessage());
        }

        @Override
        public void prepareAsync(VideoPlayer player, String url, boolean loop, int zoomModel) {
            // No video surface is ever set on the ExoPlayer here, so this stub core plays only the
            // sound, unlike the library's ExoPlayer core, which shows the picture on the player's
            // view.
            this.player = player;
            exoPlayer.addListener(this);
            exoPlayer.setRepeatMode(loop ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
            exoPlayer.setVideoScalingMode(zoomModel == 1 ? C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING : C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            exoPlayer.setMediaItem(MediaItem.fromUri(url));
            exoPlayer.prepare();
        }

        @Override
        public void start() {
            exoPlayer.play();
        }

        @Override
        public void pause() {
            exoPlayer.pause();
        }

        @Override
        public void release() {
            exoPlayer.release();
        }

        @Override
        public long getCurrentPosition() {
            return exoPlayer.getCurrentPosition();
        }

        @Override
        public long getDuration() {
            return exoPlayer.getDuration();
        }
    }
}
