// Stand-in for the com.android.iplayer library (not served): the default widgets.
package com.android.iplayer.widget;

import com.android.iplayer.base.BaseController;
import com.android.iplayer.widget.controls.ControlLoadingView;
import com.android.iplayer.widget.controls.ControlStatusView;

public class WidgetFactory {

    public static void bindDefaultControls(BaseController controller) {
        controller.addControllerWidget(new ControlLoadingView(controller.getContext()), new ControlStatusView(controller.getContext()));
    }
}
