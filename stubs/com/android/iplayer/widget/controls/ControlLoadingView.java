// Stand-in for the com.android.iplayer library (not served): shows while the player prepares.
package com.android.iplayer.widget.controls;

import android.content.Context;

import com.android.iplayer.base.BaseControllerWidget;
import com.android.iplayer.widget.VideoPlayer;

public class ControlLoadingView extends BaseControllerWidget {

    public ControlLoadingView(Context context) {
        super(context, "Loading", VideoPlayer.STATE_PREPARING);
    }
}
