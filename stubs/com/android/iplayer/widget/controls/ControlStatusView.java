// Stand-in for the com.android.iplayer library (not served): shows the error's message.
package com.android.iplayer.widget.controls;

import android.content.Context;

import com.android.iplayer.base.BaseControllerWidget;
import com.android.iplayer.widget.VideoPlayer;

public class ControlStatusView extends BaseControllerWidget {

    public ControlStatusView(Context context) {
        super(context, "", VideoPlayer.STATE_ERROR);
    }
}
