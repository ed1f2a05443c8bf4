/*
 * Passes each player state to the base controller first. On an error it then opens the
 * failed-stream dialog of the VideoActivityDetails that is its context, so any other context makes
 * the cast throw.
 */
package com.calnonix.tvdominicagratis.utils;

import android.content.Context;

import com.android.iplayer.base.BaseController;
import com.android.iplayer.widget.VideoPlayer;
import com.calnonix.tvdominicagratis.activities.VideoActivityDetails;

/** The controller of a live stream: a player error opens the screen's failed-stream dialog. */
public class LiveControllerControl extends BaseController {

    public LiveControllerControl(Context context) {
        super(context);
    }

    @Override
    public void onState(int state, String message) {
        super.onState(state, message);
        if (state == VideoPlayer.STATE_ERROR) ((VideoActivityDetails) getContext()).playerDialog();
    }
}
