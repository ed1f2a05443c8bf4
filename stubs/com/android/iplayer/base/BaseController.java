// Stand-in for the com.android.iplayer library (not served): a controller over the video and its widgets.
package com.android.iplayer.base;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class BaseController extends FrameLayout {

    private final List<BaseControllerWidget> widgets = new ArrayList<>();

    public BaseController(Context context) {
        super(context);
    }

    public void addControllerWidget(BaseControllerWidget... controllerWidgets) {
        for (BaseControllerWidget widget : controllerWidgets) {
            widgets.add(widget);
            addView(widget);
        }
    }

    public void setTitle(String title) {
    }

    public void onState(int state, String message) {
        for (BaseControllerWidget widget : widgets) widget.onState(state, message);
    }

    public void onProgress(long position, long duration) {
    }
}
