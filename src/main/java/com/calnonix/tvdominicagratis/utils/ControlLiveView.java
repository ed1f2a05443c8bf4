/*
 * Makes a red "LIVE" label placed top-left. It hands the base widget the playing state, so the
 * label is meant to show only while the stream plays.
 */
package com.calnonix.tvdominicagratis.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import com.android.iplayer.base.BaseControllerWidget;
import com.android.iplayer.widget.VideoPlayer;

/** The live badge on the player, showing while the stream plays. */
public class ControlLiveView extends BaseControllerWidget {

    public ControlLiveView(Context context) {
        super(context, "LIVE", VideoPlayer.STATE_PLAYING);
        setTextColor(Color.RED);
        setGravity(Gravity.TOP | Gravity.START);
    }
}
