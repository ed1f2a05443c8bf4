// Stand-in for the Unity Ads SDK (not served): a plain grey box of the banner's size, serving no ads.
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

public class BannerView extends TextView {

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams((int) (size.width * density), (int) (size.height * density)));
        setText("Ad " + placementId);
        setTextColor(Color.BLACK);
    }

    /**
     * Only paints grey; the real BannerView fetches an ad here.
     */
    public void load() {
        setBackgroundColor(Color.LTGRAY);
    }

    public void destroy() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }
}
