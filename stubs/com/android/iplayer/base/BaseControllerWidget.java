// Stand-in for the com.android.iplayer library (not served): a widget on a controller, showing its text (or the
// message that comes with the state) while the player is in its state.
package com.android.iplayer.base;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class BaseControllerWidget extends TextView {

    private final int visibleState;

    public BaseControllerWidget(Context context, String text, int visibleState) {
        super(context);
        this.visibleState = visibleState;
        setText(text);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
    }

    public void onState(int state, String message) {
        if (message != null) setText(message);
        setVisibility(state == visibleState ? VISIBLE : GONE);
    }
}
