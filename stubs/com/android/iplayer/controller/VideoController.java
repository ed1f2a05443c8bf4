// Stand-in for the com.android.iplayer library (not served): the default controller: title and position.
package com.android.iplayer.controller;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.widget.TextView;

import com.android.iplayer.base.BaseController;

public class VideoController extends BaseController {

    private final TextView titleView;
    private String title = "";

    public VideoController(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        addView(titleView);
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        titleView.setText(title);
    }

    @Override
    public void onProgress(long position, long duration) {
        titleView.setText(title + "  " + DateUtils.formatElapsedTime(position / 1000) + " / " + DateUtils.formatElapsedTime(duration / 1000));
    }
}
